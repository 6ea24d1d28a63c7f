/*
 * Spaces list items by setting each child view's padding instead of item offsets. Views of type 1
 * get the top and bottom spacing vertically, and every other type gets the smaller item spacing.
 */
package app.coin2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R

class ColumnSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val spacing = context.resources.getDimensionPixelOffset(R.dimen.list_spacing11)
    val topBottomSpacing =
        context.resources.getDimensionPixelOffset(R.dimen.list_top_bottom_spacing)
    val itemSpacing =
        context.resources.getDimensionPixelOffset(R.dimen.small4)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Clears the offsets so the decoration adds nothing outside the view, because all spacing
        // comes from padding.
        outRect.setEmpty()
        val layoutPosition = parent.getChildAdapterPosition(view)
        // A position of -1 means the view has no adapter position, so its padding is left as it
        // is.
        if (layoutPosition == -1) {
            return
        }
        val (_, intType, itemCount) = Triple(null, parent.adapter?.getItemViewType(layoutPosition), parent.adapter?.itemCount)
        // The left and right padding both use the same spacing value.
        val (spacing, spacing2) = spacing to spacing
        // A missing adapter gives a null type, which falls through to the item spacing branch.
        if (intType != null && intType == 1) {
            view.setPadding(spacing, topBottomSpacing, spacing2, topBottomSpacing)
        } else {
            view.setPadding(
                spacing, itemSpacing, spacing2, itemSpacing
            )
        }
    }
}
