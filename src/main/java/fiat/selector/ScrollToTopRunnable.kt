/*
 * When run, scrolls the fragment's list back to its first item, but only if scroll is true.
 */
package fiat.selector

class ScrollToTopRunnable(
    private val scroll: Boolean,
    private val fragment: FiatSelectorFragment,
) : Runnable {
    override fun run() {
        if (scroll) {
            fragment.binding!!.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }
}
