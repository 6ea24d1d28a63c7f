package app.callbacks

import app.assets.AssetsScreen

/** Runs once a submitted list is shown, and tells the assets [screen] (app.fee.FeeErrorRenderer). */
class ListCommitCallback(private val screen: AssetsScreen, private val kind: Int) : Runnable {
    override fun run() = screen.onListShown()
}
