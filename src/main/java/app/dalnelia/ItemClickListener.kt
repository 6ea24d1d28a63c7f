package app.dalnelia

/**
 * What the main card list tells its screen about taps on its rows. The main screen
 * (app.mainscreen.MainFragment) implements it; the list hands it to its holders.
 */
interface ItemClickListener {
    /** The detected-assets counter was tapped (ReceiverInvoker, kind 0). */
    fun onDetectedAssetsClick()
}
