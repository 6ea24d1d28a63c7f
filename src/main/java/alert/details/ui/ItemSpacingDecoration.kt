/*
 * Spaces list items by setting margins on each child view, and leaves the decoration's own offset
 * rectangle empty. For each attached child it looks up a pair of item types for its adapter
 * position and picks a top margin from that pair. It then applies equal side margins chosen by the
 * pair's second value. All five sizes are read from resources once, at construction.
 */
package alert.details.ui

import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.getAdjacentItemTypes as itemTypesAround
import app.media.setMargins2 as setMargins

class ItemSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {
    val firstTopOffset = context.resources.getDimensionPixelOffset(R.dimen.grid_14)
    val sideOffset = context.resources.getDimensionPixelOffset(R.dimen.grid_2)
    val verticalOffset = context.resources.getDimensionPixelOffset(R.dimen.grid_3)
    val endOffset = context.resources.getDimensionPixelOffset(R.dimen.grid_7)
    val horizontalOffset = context.resources.getDimensionPixelOffset(R.dimen.grid_4)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The helper returns a pair for this position, and its second value, held as orientation,
        // decides both the top margin and the side margins below.
        val (itemType, orientation) = parent.adapter.itemTypesAround(position)
        // Top offset depends on this item's type and on the type paired with it.
        val offset = when (orientation) {
            1 -> when (itemType) {
                null -> sideOffset to 0
                4, 0 -> endOffset to 0
                else -> 0 to 0
            }
            // For example, orientation 2 with itemType 1 gives sideOffset on top, and any other
            // itemType gives 0; the bottom value is 0 in every branch.
            2, 3 -> if (itemType == 1) sideOffset to 0 else 0 to 0
            0 -> firstTopOffset to 0
            else -> 0 to 0
        }

        val isVerticalAdapter = orientation == 1
        // Orientation 1 gets horizontalOffset on both sides; every other value, including 0, gets
        // verticalOffset.
        val spacing = if (isVerticalAdapter) horizontalOffset to horizontalOffset else verticalOffset to verticalOffset

        view.setMargins(spacing.first, offset.first, spacing.second, offset.second)
    }
}
