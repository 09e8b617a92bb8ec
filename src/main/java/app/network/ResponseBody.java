/*
 * Extends AutoCloseable and declares execute and fetch, each ending in a parameter named
 * continuation and returning Object.
 */
package app.network;

import ec.e_2;
import yd.f_2;
import yd.k_2;
import yd.r0_2;

public interface ResponseBody extends AutoCloseable {
   Object execute(k_2 request, r0_2 params, e_2<? super d0_2> continuation);

   Object fetch(f_2 scope, e_2<? super d0_2> continuation);
}
