package accountconnect

import android.content.Context
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.settings4.SettingsFragment
import app.testing.texts
import app.testing.waitFor
import backend.AuthNode
import io.noone.account_connect.ui.QualaTiaFragment
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts

/**
 * Settings -> "Connect account" (the first commit's SettingsViewHolder sends SettingsEvent.QualaTia for that row) opens the
 * account-connect screen; the code typed there goes to the backend, which answers the account's email: the screen closes and
 * the settings list shows the connected account, whose row disconnects it again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountConnectTest {

    private val auth = AuthNode()

    @get:Rule
    val servers = StandInServers("auth" to auth)

    @Test
    fun theConnectRowConnectsTheWalletToTheCodesAccount() {
        auth.issueCode("K-42", "ann@example.org")
        SignedInAccount.signIn()
        val activity = openMainScreen(R.id.settings_tab)
        val list = { activity.shown<SettingsFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list) }
        waitFor { list()?.shownTexts().orEmpty().contains("Connect account") }
        list()!!.row("Connect account").performClick()
        val screen = { activity.supportFragmentManager.fragments.lastOrNull { it.view != null } as? QualaTiaFragment }
        waitFor { screen() != null }
        val view = screen()!!.requireView()
        view.findViewById<EditText>(R.id.et_code).setText("K-42")
        waitFor { view.findViewById<android.view.View>(R.id.btn_connect).isEnabled }
        view.findViewById<android.view.View>(R.id.btn_connect).performClick()
        waitFor { screen() == null && list()?.shownTexts().orEmpty().contains("ann@example.org") }
        assertTrue(list()!!.texts().toString(), list()!!.texts().contains("ann@example.org"))
        assertEquals("ann@example.org", RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", Context.MODE_PRIVATE)
            .getString("connected_account_login", null))
        // The account's row disconnects it: the connect row is back (rows change in place, without the list's animations).
        list()!!.itemAnimator = null
        list()!!.row("ann@example.org").performClick()
        waitFor { list()?.shownTexts().orEmpty().let { it.contains("Connect account") && !it.contains("ann@example.org") } }
        assertTrue(list()!!.texts().toString(), list()!!.texts().contains("Connect account") && !list()!!.texts().contains("ann@example.org"))
    }
}
