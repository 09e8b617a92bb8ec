@file:JvmName("MinifiedCalls")

package androidx.compose.runtime

// Kotlin calls of Updater members whose JVM names Java cannot write (constructor-impl, set-impl),
// for the minified-name shim r5_2 beside this file.

/** Updater.constructor-impl(composer); the Updater is the composer itself. */
fun updaterConstructor(composer: Composer): Composer {
    Updater<Any?>(composer)
    return composer
}

/** Updater.set-impl(composer, value, block) */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
