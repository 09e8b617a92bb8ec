/*
 * A Key that maps one Resource to another, given a Context and two int arguments.
 */
package app.resource;

import android.content.Context;

import app.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int i, int i2);
}
