package app.base

/**
 * A tab screen under the main screen's bottom bar: it takes the bar's height as the bottom padding of
 * its content so nothing is drawn under the bar.
 */
interface BottomPaddingListener {
    fun setBottomPadding(bottomPadding: Int)
}
