/*
 * Declares one execute step taking params that expose an input and an output, plus a continuation
 * argument.
 */
package app.pipeline;

import a6.g_2;

import ec.e_2;

import z5.f_2;
import z5.i_2;

public interface Pipeline {

    interface PipelineParams {

        g_2 getInput();

        f_2 getOutput();

    }

    Object execute(PipelineParams param, e_2<? super i_2> continuation);

}
