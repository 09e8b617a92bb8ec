/*
 * An Encoder for Resources that also reports which EncodeStrategy to use for given Options.
 */
package app.resource;

import app.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
