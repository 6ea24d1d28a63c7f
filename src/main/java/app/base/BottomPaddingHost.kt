package app.base

/**
 * A tab screen under the main screen's bottom bar, under the name the dapp collection
 * (dapp.collection.ui.DappCollectionFragment) gives it: it takes the bar's height as its content's bottom padding.
 */
interface BottomPaddingHost {
    fun applyBottomPadding(bottomPadding: Int)
}
