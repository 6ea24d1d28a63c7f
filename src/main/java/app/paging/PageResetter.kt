package app.paging

/**
 * Clears what a page view shows besides its rows (the error, the empty state, the refresh indicator) before
 * PageLoader starts over from page 1.
 */
object PageResetter {
    fun reset(view: PageView<*>) {
        view.showError(false, null)
        view.setEmpty(false)
        view.setRefreshing(false)
    }
}
