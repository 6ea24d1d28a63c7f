/*
 * Adds spacing around TEXT and CARD rows: a large left and right inset and a small gap below each
 * row. Every other row type gets no offset.
 */
package app.buy.adapters

import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.getItemTriple

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val largeSpacing = context.resources.getDimensionPixelOffset(R.dimen.spacing_48)
    private val smallSpacing = context.resources.getDimensionPixelOffset(R.dimen.spacing_16)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView reuses outRect across calls, so it is cleared first. An early return then
        // leaves a zero offset.
        outRect.setEmpty()
        val adapterPosition = parent.getChildAdapterPosition(view)
        // A view that is being removed has no adapter position, so it keeps the zero offset set
        // above.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        // Only the view type is used; the first-item flag is read but ignored, so the first row
        // gets the same spacing as the rest.
        val (_, itemType, isFirstItem) = parent.adapter.getItemTriple(adapterPosition)

        // For example, a CARD row gets top 0 and bottom spacing_16, while a row of any other type
        // gets 0 and 0.
        val (top, bottom) = when (itemType) {
            ItemType.CARD.ordinal -> 0 to smallSpacing
            ItemType.TEXT.ordinal -> 0 to smallSpacing
            else -> 0 to 0
        }

        val (left, right) = when (itemType) {
            ItemType.CARD.ordinal -> largeSpacing to largeSpacing
            ItemType.TEXT.ordinal -> largeSpacing to largeSpacing
            else -> 0 to 0
        }

        outRect.set(left, top, right, bottom)
    }

}
