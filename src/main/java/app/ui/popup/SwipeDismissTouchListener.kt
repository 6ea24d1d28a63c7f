/*
 * Lets the user drag a view upward and dismisses it when the drag goes past half its height or
 * ends in a mostly vertical fling. It handles one gesture at a time. DOWN starts a VelocityTracker
 * and calls onDragStart, and MOVE moves the view. UP and CANCEL both call onDragEnd and reset the
 * state, and UP also chooses between onDismiss and animating the view back to zero translation.
 */
package app.ui.popup

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.max
import kotlin.math.min

class SwipeDismissTouchListener(private val view: View, private val callback: SwipeDismissListener) :
    View.OnTouchListener {

    /**
     * Fixed to true, so only upward movement, where deltaY is zero or less, counts, and the
     * downward branches of the conditions never apply.
     */
    private val dismissDownward = true
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private var downY = 0f
    /**
     * The last drag distance. onTouch offsets each incoming event by it before handling, and UP
     * and CANCEL both reset it to zero.
     */
    private var translationOffset = 0f
    private var viewHeight = 1
    private var velocityTracker: VelocityTracker? = null
    private var dragging = false

    init {
        val vc = ViewConfiguration.get(view.context)
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        event.offsetLocation(0f, translationOffset)

        // Starts at 1 and is read from the view on later events, because the height is 0 before
        // layout; any value below 2 is read again.
        if (viewHeight < 2) {
            viewHeight = this.view.height
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(event)
                callback.onDragStart()
            }
            MotionEvent.ACTION_UP -> {
                callback.onDragEnd()

                val deltaY = event.rawY - downY

                // An UP with no DOWN before it returns early, after onDragEnd has already been
                // called.
                velocityTracker ?: return false
                velocityTracker!!.addMovement(event)
                velocityTracker!!.computeCurrentVelocity(1000)

                val velocityX = Math.abs(velocityTracker!!.xVelocity)
                val velocityY = Math.abs(velocityTracker!!.yVelocity)
                var dismiss = false

                // Example with a 200 px tall view: lifting after 120 px up gives deltaY −120, and
                // 120 > 100 dismisses. After only 50 px up, it dismisses only if the vertical
                // speed is within the fling range and greater than the horizontal speed. Any
                // downward deltaY skips both tests.
                if (dismissDownward && deltaY <= 0 || !dismissDownward && deltaY >= 0) {

                    if (Math.abs(deltaY) > viewHeight / 2) {
                        dismiss = true
                    } else if (minFlingVelocity <= velocityY && velocityY <= maxFlingVelocity && velocityY > velocityX) {
                        dismiss = true
                    }
                }
                if (dismiss) {
                    callback.onDismiss()
                } else {
                    this.view.animate()
                        .translationY(0f)
                        .setDuration(300)
                        .start()
                }
                // Tracker is recycled, and state resets so the next gesture starts
                // clean.
                velocityTracker?.recycle()
                velocityTracker = null
                translationOffset = 0f
                downY = 0f
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                callback.onDragEnd()
                this.view.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
                velocityTracker?.recycle()
                velocityTracker = null
                translationOffset = 0f
                downY = 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker ?: return false

                velocityTracker!!.addMovement(event)
                val deltaY = event.rawY - downY
                if (dismissDownward && deltaY <= 0 || !dismissDownward && deltaY >= 0) {
                    // Each upward move marks a drag and sends the view a synthetic CANCEL, so the
                    // view's own press or click handling stops for this gesture.
                    if (Math.abs(deltaY) > 0) {
                        dragging = true
                        val cancelEvent = MotionEvent.obtain(event)
                        cancelEvent.action = MotionEvent.ACTION_CANCEL
                        this.view.onTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                }
                // translationY follows the finger upward, and min keeps it at 0 or above, so
                // moving back below the start leaves the view at rest while dragging stays true.
                // Returning true consumes the move.
                if (dragging) {
                    translationOffset = deltaY
                    this.view.translationY =
                        if (dismissDownward) min(0f, deltaY) else max(0f, deltaY)
                    return true
                }
            }
        }
        // DOWN, UP, CANCEL and any MOVE that is not a drag return false, so the popup window still
        // handles them as usual.
        return false
    }

    interface SwipeDismissListener {
        fun onDragEnd()

        /**
         * Called when the swipe or fling passes the dismiss threshold.
         */
        fun onDismiss()
        fun onDragStart()
    }
}
