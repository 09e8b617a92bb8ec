package app.direction;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Names the map pages use for the context their directions requests run in:
 * kotlinx.coroutines.Dispatchers.getIO().
 */
public final class DirectionConfig {
    private DirectionConfig() {
    }

    public static CoroutineDispatcher defaultConfig() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher getDefault() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher getConfig() {
        return Dispatchers.getIO();
    }
}
