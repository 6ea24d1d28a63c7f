/*
 * Spaces list rows by view type by setting each child view's margins, while leaving the
 * decoration's own offsets empty. Text rows (type 1) use the small padding on both sides. Switch
 * rows (type 2) use the mid padding, plus item padding only when they follow a text row.
 */
package ui.listing

import app.media.updateMargins
import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * These pixel values are read once, when the decoration is built, from the given context's
     * resources.
     */
    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.small_padding)
    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.mid_padding)
    val itemPadding = context.resources.getDimensionPixelOffset(R.dimen.item_padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        val itemPosition = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has no adapter position, so its margins
        // are left as they are.
        if (itemPosition == RecyclerView.NO_POSITION) return
        val currentType = parent.adapter?.getItemViewType(itemPosition)
        // The first item has no predecessor, so its previous type stays null
        val previousType = (itemPosition - 1).takeIf { it != RecyclerView.NO_POSITION }
            ?.let { parent.adapter?.getItemViewType(it) }
        when (currentType) {
            1 -> view.updateMargins(horizontalPadding, itemPadding, horizontalPadding)
            2 -> {
                // For example, with a text row at 2 and switch rows at 3 and 4, row 3 gets
                // itemPadding as its second margin and row 4 gets 0.
                when (previousType) {
                    1 -> view.updateMargins(verticalPadding, itemPadding, verticalPadding)
                    else -> view.updateMargins(verticalPadding, 0, verticalPadding)
                }
            }
        }
    }
}
