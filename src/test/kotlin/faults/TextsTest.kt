package faults

import android.widget.TextView
import app.ralsatec.RalsaTecFragment
import app.testing.await
import io.noone.androidwallet.R
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The texts of the start: the login screen's import button and cloud restore, the recovery-phrase screen's import button; and
 * those the other screens show with the values their code passes (the send screen's max button, the inbox's title and row
 * button, the feedback mail's subject). The buy form's above-maximum message: actions.BuyScreenTest.
 */
@RunWith(RobolectricTestRunner::class)
class TextsTest {
    @Test
    fun theScreensTextsArePlainWords() {
        AndroidKeyStoreStandIn.install()
        val login = StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get()).requireView()
        assertEquals(listOf("Import wallet", "Restore from Google Drive"),
            listOf(R.id.restore_from_backup_btn, R.id.select_period_text_view).map { login.findViewById<TextView>(it).text.toString() })
        val activity = StartTest.startWithNewPin(R.id.restore_from_backup_btn)
        val phraseScreen = await(5) { activity.supportFragmentManager.findFragmentById(R.id.primary_content) as? RalsaTecFragment }
        assertEquals("Import wallet", phraseScreen.requireView().findViewById<TextView>(R.id.btn_import).text.toString())
        assertEquals(listOf("Max", "Alerts", "More info", "Support"),
            listOf(R.string.send_max, R.string.wt_alerts, R.string.general_more_info, R.string.support_title).map(activity::getString))
    }
}
