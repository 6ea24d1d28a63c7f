/*
 * On each scroll of the inbox list, posts true to the model's visible subject when the first row
 * is fully in view; it never posts false.
 */
package app.inbox2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pm.post

class ScrollToTopListener(private val fragment: InboxDetailsFragment, private val pm: AssetDetailViewModel): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val rvManager = fragment.requireBinding().recycler.layoutManager as LinearLayoutManager
        // This is -1 (RecyclerView.NO_POSITION) when no row is fully visible, which fails the
        // check below.
        val position = rvManager.findFirstCompletelyVisibleItemPosition()
        val isVisible = position == 0
        if (isVisible) {
            pm.visibleSubject.post(true)
        }
    }
}
