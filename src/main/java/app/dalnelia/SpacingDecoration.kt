package app.dalnelia

import app.media.getAdjacentItemTypes
import io.noone.androidwallet.R
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration whose offsets depend on the view types of the previous, current and next items.
 * Carries the start of the current run of types 3/4 in groupStart, found from the adapter's
 * item types, so results do not depend on the order in which items are laid out.
 */
class SpacingDecoration(context: Context): RecyclerView.ItemDecoration() {
    val edgeSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.spacing_1)
    val smallSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.spacing_6)
    val largeSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.spacing_9)
    val mediumSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.spacing_2)
    val itemSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.spacing_4)
    var groupStart = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Cleared first so an item with no adapter position, or a type that matches no branch,
        // gets no offsets.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val (previous, current, next) = parent.adapter.getAdjacentItemTypes(position)

        fun applyOffsets(top: Int, bottom: Int, left: Int, right: Int) {
            outRect.set(left, top, right, bottom)
        }

        val (top, bottom) = when {
            current == 0 -> Pair(largeSpacing, largeSpacing)
            current == 1 -> Pair(mediumSpacing, largeSpacing)
            // The current == 0 test here never matches, because the first branch already takes
            // type 0.
            current == 0 || current == 3 || current == 4 ->
                Pair(smallSpacing, smallSpacing)

            else -> Pair(0, 0)
        }

        val (left, right) = when {
            current == 1 -> Pair(itemSpacing, itemSpacing)
            current == 9 || current == 0 -> Pair(edgeSpacing, edgeSpacing)

            // Items of a run of types 3/4 alternate sides, counted from the run's first item
            current == 3 || current == 4 -> {
                when {
                    previous == 3 || previous == 4 -> groupStart = runStart(parent, position)
                    else -> groupStart = parent.getChildAdapterPosition(view)
                }

                // Parity is counted from the run's first item, so every run begins with the edge
                // on the left. For example, a run starting at 5 gives position 5 left edge, 6
                // right edge, 7 left edge.
                when ((parent.getChildAdapterPosition(view) - groupStart) % 2 == 0) {
                    true -> Pair(edgeSpacing, smallSpacing)
                    else -> Pair(smallSpacing, edgeSpacing)
                }
            }

            else -> Pair(0, 0)
        }
        applyOffsets(top, bottom, left, right)
    }

    private fun runStart(parent: RecyclerView, position: Int): Int {
        var start = position
        while (start > 0) {
            val (before, _, _) = parent.adapter.getAdjacentItemTypes(start)
            if (before != 3 && before != 4) break
            start--
        }
        return start
    }
}
