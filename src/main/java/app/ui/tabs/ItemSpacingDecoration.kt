/*
 * RecyclerView decoration that adds bottomSpacing below the last adapter item only and leaves the
 * offsets of all other items untouched.
 */
package app.ui.tabs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter there is no item count, so no offset is set.
        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
        if (parent.getChildAdapterPosition(view) == (adapter.itemCount - 1)) {
            outRect.bottom = bottomSpacing
        }
    }
}
