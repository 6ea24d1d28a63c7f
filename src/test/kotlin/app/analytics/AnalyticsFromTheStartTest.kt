package app.analytics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.UiEvent
import app.receive.ReceiveFragment
import app.testing.await
import app.testing.waitFor
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.R
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testkit.SignedInAccount
import testkit.openMainScreen
import testkit.openSettingsRow
import testkit.row
import testkit.shownTexts
import testkit.signInWithTronWallet

/** Analytics from the start: the user properties of the start screen and what a person does on the main screen reach the analytics service (Firebase). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsFromTheStartTest {

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /** A fresh install's start (the login screen) identifies the user to Firebase with the app's settings as user properties. */
    @Test
    fun theStartScreenReportsTheUserProperties() {
        AndroidKeyStoreStandIn.install()
        // The login screen, shown once the profile check (off the main thread) is done, so that it is not shown in a later test.
        StartTest.waitForScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())

        waitFor { events().any { it.startsWith("user property") } }
        assertTrue(events().toString(), events().containsAll(listOf("user property appearance=system", "user property push_system_enabled=false")))
    }

    @Test
    fun aSettingsRowTapIsReportedToFirebase() {
        SignedInAccount.signIn()
        openSettingsRow("About")

        assertTrue(events().toString(), events().any { it.startsWith("event account_click_about") })
    }

    /** The receive screen's address tapped (copied), then a wallet picked in its wallet row's chooser: each event names the wallet's asset. */
    @Test
    fun aCopiedReceiveAddressIsReportedWithItsAsset() {
        val account = signInWithTronWallet()
        val activity = openMainScreen(R.id.token_tab)
        activity.handleMessage(UiEvent.ReceiveClicked(account.walletId))
        val list = { (activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment)?.view?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts().orEmpty().contains(account.address) }

        fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }
        list()!!.withText(account.address)!!.performClick()

        waitFor { events().any { it.startsWith("event receive_copy_address") } }
        val event = events().first { it.startsWith("event receive_copy_address") }
        assertTrue(event, "asset=trx" in event)

        list()!!.row("Tron").performClick()
        val chooser = await { activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name)!!.childFragmentManager
            .findFragmentByTag("BrareNiaScreen")?.let { (it as DialogFragment).dialog as? AlertDialog }?.takeIf { it.listView.adapter.count > 0 } }
        chooser.listView.performItemClick(null, 0, 0)
        waitFor { events().any { it.startsWith("event receive_choose_crypto") } }
        assertTrue(events().toString(), events().any { it.startsWith("event receive_choose_crypto") && "asset=trx" in it })
    }
}
