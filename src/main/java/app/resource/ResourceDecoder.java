/*
 * A decoder contract: handles reports whether a source and Options are supported, and decode
 * builds a Resource from them with two int arguments.
 */
package app.resource;

import java.io.IOException;

import app.engine.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T t, int i, int i2, Options options) throws IOException;

    boolean handles(T t, Options options) throws IOException;
}
