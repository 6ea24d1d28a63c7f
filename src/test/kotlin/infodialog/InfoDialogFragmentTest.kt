/*
 * Shows InfoDialogFragment in a bare AppCompatActivity with title and description arguments and
 * idles the main looper until the dialog is up. It then checks the texts, the presentation model's
 * RESUMED state and the sheet's skipCollapsed behaviour. A click on the close button must remove
 * the fragment and take its model to DESTROYED.
 */
package infodialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import io.noone.androidwallet.R
import me.dmdev.rxpm.PresentationModel.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The info dialog: a bottom sheet that hides without collapsing (app.bottomsheet.BottomSheetFragment), shows the title and description it is given and closes on its close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InfoDialogFragmentTest {

    @Test
    fun showsItsTextsAndClosesOnTheCloseButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so its views inflate with the app's theme
        // and not the activity's default.
        activity.setTheme(R.style.AppTheme)
        val dialog = InfoDialogFragment().apply {
            arguments = bundleOf("info_title" to "Network fee", "info_description" to "Paid to the miners")
        }
        dialog.show(activity.supportFragmentManager, "info")
        // show() commits the fragment asynchronously; idling the main looper runs the commit and
        // the dialog's lifecycle up to resumed.
        ShadowLooper.idleMainLooper()

        val root = dialog.requireView()
        assertEquals("Network fee", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Paid to the miners", root.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals(Lifecycle.RESUMED, dialog.presentationModel.currentLifecycleState)
        // With skipCollapsed set, a drag down hides the sheet without stopping at a collapsed
        // height.
        assertTrue((dialog.requireDialog() as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.skipCollapsed)

        root.findViewById<android.view.View>(R.id.iv_close).performClick()
        // Dismissal is also posted to the main looper, so it is idled again before checking.
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("info"))
        assertEquals(Lifecycle.DESTROYED, dialog.presentationModel.currentLifecycleState)
    }
}
