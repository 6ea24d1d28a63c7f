/*
 * Sets per-item margins in the inbox list: each item gets view_margin on top, and only the last
 * adapter position also gets security_screen_padding below.
 */
package app.model3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.updateMargins
import io.noone.androidwallet.R

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bottomSpacing =
        context.resources.getDimensionPixelOffset(R.dimen.security_screen_padding)

    private val topSpacing =
        context.resources.getDimensionPixelOffset(R.dimen.view_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // outRect stays empty, so spacing comes only from margins and never from decoration
        // offsets.
        outRect.setEmpty()
        val pos = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep their current margins.
        if (pos == RecyclerView.NO_POSITION) return

        // Positions are matched in order, so in a one-item list position 0 wins and its only item
        // gets no bottom spacing. The cast requires the adapter to be an InboxDetailsAdapter.
        val pair = when (pos) {
            0 -> Pair(topSpacing, 0)
            (parent.adapter as InboxDetailsAdapter).itemCount - 1 -> Pair(topSpacing, bottomSpacing)
            else -> Pair(topSpacing, 0)
        }
        view.updateMargins(top = pair.first, bottom = pair.second)
    }
}
