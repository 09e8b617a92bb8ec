package app.home

/** The prompt Home has pending: the refuge confirmation or the new-version notice. */
sealed class LoadStatus {
    data object Refuge : LoadStatus()

    data class NewVersion(val version: String) : LoadStatus()
}
