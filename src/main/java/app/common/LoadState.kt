package app.common

/** Where the asset screen's chart stands (app.asset2.AssetItemsCombiner picks the header row by it): loading, its data, failed, or empty. */
sealed class LoadState {
    object Loading : LoadState()

    data class Loaded<out T>(val data: T) : LoadState()

    object Failed : LoadState()

    object Empty : LoadState()
}
