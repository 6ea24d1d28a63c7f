package app.assets

/** The assets screen, told when a new list of assets is on screen (app.callbacks.ListCommitCallback). */
interface AssetsScreen {
    fun onListShown()
}
