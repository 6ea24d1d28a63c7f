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
    /**
     * The main screen's form (app.mainscreen.MainFragment): the card list's adapter, what runs when a drag starts and
     * what runs when it ends.
     */
    constructor(adapter: RecyclerView.Adapter<*>, onDragStarted: () -> Unit, onDragEnded: () -> Unit) :
        this(MainScreen.SwipeHandler { onDragEnded() }, MainScreen.MoveHandler { onDragStarted() }, 0)

    /** A card picked up tells [moveHandler]; the list back to idle (the drag ended) tells [swipeHandler]. */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> moveHandler()
            ItemTouchHelper.ACTION_STATE_IDLE -> swipeHandler()
        }
    }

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
