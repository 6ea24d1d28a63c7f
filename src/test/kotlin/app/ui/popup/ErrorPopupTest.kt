/*
 * Checks PopupHelper, which holds the shown popup in currentPopup and the current priority. A
 * popup is shown from an ErrorPopupModel; showing a new one dismisses the one on screen along with
 * its timer. A timed popup hides itself 3.5 s after it is shown or put back, and the priority then
 * drops to LOW. The tests move the main looper's clock with ShadowLooper.idleMainLooper instead of
 * sleeping, so the timers run without real time passing.
 */
package app.ui.popup

import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.popup.AlertBehavior
import app.ui.popup2.AlertPriority
import app.ui.popup2.ErrorPopupModel
import common.Optional
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The error popup: one on screen at a time, showing its message; a timed one goes away after 3.5 s and lowers the priority. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorPopupTest {

    /**
     * A second popup replaces the first; once timed, it hides after 3.5 s and lowers the priority.
     */
    @Test
    fun aNewPopupReplacesTheShownOneAndATimedOneHidesItself() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Each popup has HIGH priority, the given text, the timed flag, DISMISS behaviour, the
        // activity and the error icon. The remaining arguments are set as shown.
        fun popup(text: String, timed: Boolean) = ErrorPopupModel(AlertPriority.HIGH, text, null, null, timed, true,
            AlertBehavior.DISMISS, activity, Optional(R.drawable.outline_error_24px))

        PopupHelper.showPopup(popup("No connection", timed = false))
        val first = PopupHelper.currentPopup!!
        assertTrue(first.isShowing)
        assertEquals("No connection", first.contentView.findViewById<TextView>(R.id.errorText).text.toString())
        // Showing a HIGH popup sets the helper's priority to HIGH.
        assertEquals(AlertPriority.HIGH, PopupHelper.priority)

        PopupHelper.showPopup(popup("Sent", timed = true))
        val second = PopupHelper.currentPopup!!
        // A new popup window is made, not the old one reused, and the old one is hidden.
        assertNotSame(first, second)
        assertFalse(first.isShowing)
        assertTrue(second.isShowing)

        // 3.5 s of main-looper time lets the second popup's timer run out.
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(second.isShowing)
        // The hide drops the priority back to LOW.
        assertEquals(AlertPriority.LOW, PopupHelper.priority)
    }

    /**
     * A second timed popup gets its own full 3.5 s, however far the first one's timer had run.
     */
    @Test
    fun aTimedPopupShownOverATimedOneStaysItsFullTime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        fun popup(text: String) = ErrorPopupModel(AlertPriority.HIGH, text, null, null, true, true,
            AlertBehavior.DISMISS, activity, Optional(R.drawable.outline_error_24px))

        PopupHelper.showPopup(popup("Copied"))
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The second popup is shown 2 s into the first one's 3.5 s.
        PopupHelper.showPopup(popup("Sent"))
        val second = PopupHelper.currentPopup!!

        // The first popup's timer is gone: at 2 s of its 3.5 s the second still shows.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS)
        // At 4 s the first popup's timer would have passed its 3.5 s, yet the second still shows.
        assertTrue(second.isShowing)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        // 2 + 1.5 = 3.5 s after it was shown, the second popup hides.
        assertFalse(second.isShowing)
    }

    /** A drag that the system takes away (CANCEL, e.g. the screen under the popup intercepts it) puts the popup back and restarts its timer. */
    @Test
    fun aCancelledDragPutsThePopupBackAndItStillHidesItself() {
        // A timed popup that is dragged and then has its gesture cancelled.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        PopupHelper.showPopup(ErrorPopupModel(AlertPriority.HIGH, "Sent", null, null, true, true,
            AlertBehavior.DISMISS, activity, Optional(R.drawable.outline_error_24px)))
        val popup = PopupHelper.currentPopup!!
        // Touches go to the popup window's root view, where the drag handling sees them.
        val window = popup.contentView.rootView
        // Each event is obtained at x = 10, dispatched and then recycled.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0L, 0L, action, 10f, y, 0).also { window.dispatchTouchEvent(it); it.recycle() }

        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 60f)
        // A move from y = 100 to y = 60 shifts the content by 60 − 100 = −40, following the finger
        // up.
        assertEquals(-40f, popup.contentView.translationY)
        touch(MotionEvent.ACTION_CANCEL, 60f)

        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS)
        // After 3.5 s the content is back at 0 and the popup has hidden, so its timer still ran
        // after the cancel.
        assertEquals(0f, popup.contentView.translationY)
        assertFalse(popup.isShowing)
    }
}
