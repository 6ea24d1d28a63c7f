/*
 * Pads input rows of view type 0 with the margin on both sides and the small spacing above and
 * below. Other view types get no padding change.
 */
package app.input

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val dimension = context.resources.getDimensionPixelOffset(R.dimen.small4)
    val dimension2 = context.resources.getDimensionPixelOffset(R.dimen.margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No offsets are added, because spacing is applied through padding.
        outRect.setEmpty()
        val l = parent.getChildAdapterPosition(view)
        // Views with no adapter position are skipped.
        if (l == -1) {
            return
        }
        val adapter = parent.adapter
        val wordType = InputItemType.Word
        if (adapter?.getItemViewType(l) == 0) {
            view.setPadding(
                dimension2, dimension,
                dimension2, dimension
            )
        }
    }
}
