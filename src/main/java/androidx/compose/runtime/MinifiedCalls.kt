@file:JvmName("MinifiedCalls")

package androidx.compose.runtime

// Kotlin calls of members whose JVM names Java cannot write: Updater's constructor-impl and set-impl
// (for the minified-name shim r5_2 beside this file) and the $default bridge of mutableStateOf
// (for a5_2).

/** Updater.constructor-impl(composer); the Updater is the composer itself. */
fun updaterConstructor(composer: Composer): Composer {
    Updater<Any?>(composer)
    return composer
}

/** Updater.set-impl(composer, value, block) */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

/** SnapshotStateKt.mutableStateOf$default(value, policy, mask): bit 2 leaves policy to its default. */
fun <T> mutableStateOfDefault(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int): MutableState<T> =
    if (mask and 2 != 0) mutableStateOf(value) else mutableStateOf(value, policy!!)
