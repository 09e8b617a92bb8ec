/*
 * Shared stateless implementation that changes nothing: a adds no bytes to the digest, and b
 * returns the given resource untouched whatever the context or sizes.
 */
package app.resource2;

import android.content.Context;

import app.resource.l_2;

import java.security.MessageDigest;

import l6.x_2;

public final class NoTransformation<T> implements l_2<T> {

    private NoTransformation()
    {
        // 不可實例化
    }

    private static final l_2<?> instance = new NoTransformation();

    @SuppressWarnings("unchecked")
    public static <T> NoTransformation<T> getInstance()
    {
        // One instance serves every T; the unchecked cast works because it holds no T-typed state.
        return (NoTransformation<T>) instance;
    }

    @Override
    public void a(MessageDigest digest)
    {
    }

    @Override
    public x_2<T> b(Context context, x_2<T> resource, int outWidth, int outHeight)
    {
        return resource;
    }

}
