package ui

/** Where a screen's data load stands: still loading, loaded, or failed. */
enum class LoadState {
    Loading,
    Loaded,
    Failed
}
