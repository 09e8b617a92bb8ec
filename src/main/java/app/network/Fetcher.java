package app.network;

import ac.d0_2;
import ec.e_2;
import yd.f_2;

/**
 * Result type is Object, so callers cast or check it themselves.
 */
public interface Fetcher {
   public abstract Object fetch(f_2 scope, e_2<? super d0_2> continuation);
}
