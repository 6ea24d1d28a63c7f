/*
 * Gives each list row padding chosen by its view type. Text rows get large side padding and small
 * top and bottom. Input and currency rows get edge side padding, small top and medium bottom, and
 * other types get none.
 */
package calviLio

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.ViewUtils
import io.noone.androidwallet.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
	private val spacingEdge = context.resources.getDimensionPixelOffset(R.dimen.padding_edge)
	private val spacingSmall = context.resources.getDimensionPixelOffset(R.dimen.padding_small)
	private val spacingMedium = context.resources.getDimensionPixelOffset(R.dimen.padding_medium)
	private val spacingLarge = context.resources.getDimensionPixelOffset(R.dimen.padding_large)

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		// Resetting first means a row with no adapter position, or of an unlisted type, ends with
		// zero offsets.
		outRect.setEmpty()

		val pos = parent.getChildAdapterPosition(view)
		if (pos == RecyclerView.NO_POSITION) return

		// Only the current row's type decides the offsets.
		val (before, current, after) = ViewUtils.itemsAt(parent.adapter, pos)

		// Horizontal spacing
		val (left, right) = when (current) {
			ItemType.TEXT.ordinal -> spacingLarge to spacingLarge
			ItemType.INPUT.ordinal, ItemType.CURRENCY.ordinal -> spacingEdge to spacingEdge
			else -> 0 to 0
		}

		// Vertical spacing
		val (top, bottom) = when (current) {
			ItemType.TEXT.ordinal -> spacingSmall to spacingSmall
			ItemType.INPUT.ordinal, ItemType.CURRENCY.ordinal -> spacingSmall to spacingMedium
			else -> 0 to 0
		}

		outRect.set(left, top, right, bottom)
	}
}
