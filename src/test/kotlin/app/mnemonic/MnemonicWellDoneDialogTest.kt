package app.mnemonic

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** After the seed phrase is confirmed, the "backed up" dialog is shown and its OK button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MnemonicWellDoneDialogTest {

    @Test
    fun theOkButtonClosesTheBackedUpDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // As the backup confirmation shows it: not cancelable by back press or an outside tap.
        val dialog = MnemonicWellDoneDialog().apply { isCancelable = false }
        dialog.show(activity.supportFragmentManager, "MnemonicWellDoneDialog")
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.backed_up), dialog.requireView().findViewById<TextView>(R.id.title).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.button).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("MnemonicWellDoneDialog"))
    }
}
