/*
 * Wraps one value fixed at construction, after passing it through k_2.e. get returns that value, a
 * always reports 1, b does nothing, and d gives the value's runtime class.
 */
package app.resource2;

import f7.k_2;

import l6.x_2;

public class SimpleResource<T> implements x_2<T> {

    protected final T value;

    public SimpleResource(T value)
    {
        this.value = k_2.e(value);
    }

    @Override
    public final int a()
    {
        return 1;
    }

    @Override
    public void b()
    {

    }

    @Override
    public Class<T> d() {
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get()
    {
        return value;
    }

}
