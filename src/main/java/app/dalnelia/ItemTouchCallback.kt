package app.dalnelia

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainScreen
import app.ui.adapters.TransferViewHolder

/**
 * The constructor's directionFlags is not used: drag directions come from getMovementFlags, and
 * swipe is disabled.
 */
class ItemTouchCallback(
    val swipeHandler: MainScreen.SwipeHandler,
    val moveHandler: MainScreen.MoveHandler,
    val directionFlags: Int
) : ItemTouchHelper.Callback() {
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Starts the bounce animation when a drag or swipe ends, before the default cleanup resets
        // the view.
        if (viewHolder is TransferViewHolder) viewHolder.bounceAnimator.start()
        super.clearView(recyclerView, viewHolder)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Dragging in all four directions, with zero swipe flags, so onSwiped is never called.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    /**
     * Returning false tells the helper that no move happened, so the adapter order never changes.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
