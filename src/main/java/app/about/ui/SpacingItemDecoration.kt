/*
 * Spaces About rows by setting each row's own padding rather than decoration offsets. Every row
 * gets the same horizontal padding, and its top padding depends on its own type and the type just
 * before it. Bottom padding is always zero.
 */
package app.about.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.media.getAdjacentItemTypes as itemTypes

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val headerSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.size_popup_margin_half)

    val itemSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.size_row_margin_half)

    val footerSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.size_item_margin)

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Decoration offsets stay zero and all spacing comes from padding; a row with no adapter
        // position keeps the padding it had.
        outRect.setEmpty()

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val (previousType, currentType) = parent.adapter.itemTypes(position)

        val horizontal = footerSpacing
        val (top, bottom) = when (currentType) {
            AboutItemType.APP_INFO_ITEM.ordinal -> headerSpacing to 0
            AboutItemType.RATE_ITEM.ordinal -> itemSpacing to 0
            // consecutive about items sit flush against each other
            AboutItemType.ITEM.ordinal ->
                if (previousType == AboutItemType.ITEM.ordinal) 0 to 0 else itemSpacing to 0
            else -> 0 to 0
        }
        view.setPadding(horizontal, top, horizontal, bottom)
    }
}
