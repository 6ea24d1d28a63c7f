package io.noone.androidwallet.ui.settings.backup.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lays a list out as a stack of cards, the current one in front and the next ones behind it, smaller and lower
 * (written for the build: the first commit names it from touch.StackFilterFunction, touch.StackItemInflater,
 * touch.StackTouchListener and the recovery-phrase screen's "next" step, wallet.addresses.WalletFunction kind 5,
 * and holds no file of it). A swipe to the left or [onRightClick] brings the next card to the front, a swipe to the
 * right the previous one.
 */
class StackLayoutManager : RecyclerView.LayoutManager() {

    /** The adapter position of the card in front. */
    var topPosition = 0
        private set

    private var downX = 0f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        topPosition = topPosition.coerceIn(0, itemCount - 1)
        // The cards behind are added first, so the front card is drawn over them.
        for (position in mapPositions(topPosition, itemCount).reversed()) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val depth = (position - topPosition).toFloat()
            val scale = mapOffset(depth)
            val top = paddingTop + (depth * STEP_PX).toInt()
            layoutDecoratedWithMargins(view, paddingLeft, top, paddingLeft + getDecoratedMeasuredWidth(view),
                top + getDecoratedMeasuredHeight(view))
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /** Brings the next card to the front (the phrase screen's "next"). */
    fun onRightClick() = moveTo(topPosition + 1)

    private fun moveTo(position: Int) {
        if (position < 0 || position >= itemCount || position == topPosition) return
        topPosition = position
        requestLayout()
    }

    private fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (abs(dx) < SWIPE_PX) return false
                moveTo(if (dx < 0) topPosition + 1 else topPosition - 1)
            }
        }
        return true
    }

    companion object {
        private const val VISIBLE_CARDS = 3
        private const val STEP_PX = 24f
        private const val SWIPE_PX = 48f

        /** The scale of a card [offset] places behind the front one. */
        @JvmStatic
        fun mapOffset(offset: Float): Float = 1f - 0.05f * offset.coerceAtLeast(0f)

        /** The positions shown for the front card [top] of [count] cards: it and up to two behind it. */
        @JvmStatic
        fun mapPositions(top: Int, count: Int): List<Int> = (top until minOf(count, top + VISIBLE_CARDS)).toList()

        /** A touch on the stack's view: a horizontal swipe moves the stack; true when the manager took it. */
        @JvmStatic
        fun handleTouch(layoutManager: StackLayoutManager, view: View, event: MotionEvent): Boolean =
            layoutManager.onTouch(event)
    }
}
