package dailylimit

import app.alerts2.Amount
import app.limits.SetLimitsDialogFragment
import app.settings.security.SecurityFragment
import app.testing.waitFor
import backend.WalletsNode
import com.google.gson.JsonParser
import common.Optional
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.settings.limits.LimitsFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.openSettingsRow
import testkit.shown

/** Settings -> Security -> daily limit: the limit's label opens its editor, whose Confirm stores the typed limit. */
@RunWith(RobolectricTestRunner::class)
class SetDailyLimitTest {
    private val wallets = WalletsNode()

    @get:Rule
    val servers = StandInServers("wallets" to wallets)

    @Test
    fun theLimitLabelOpensTheEditorWhichStoresTheTypedLimit() {
        SignedInAccount.signIn()
        // The backend holds a send of 30 USD made today from the wallet.
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))
        wallets.handle("POST", "u-1/transactions", emptyMap(), JsonParser.parseString("{\"amount_usd\":\"30\"}"))
        val activity = openSettingsRow("Security")
        waitFor { activity.shown<SecurityFragment>() != null }
        activity.shown<SecurityFragment>()!!.binding!!.refreshRates.performClick()
        val screen = { activity.shown<LimitsFragment>() }
        waitFor(60) { screen()?.binding?.limitSwitch?.isEnabled == true }

        screen()!!.binding!!.limitLabel.performClick()
        val editor = { screen()!!.childFragmentManager.findFragmentByTag("SetLimitsScreen") as SetLimitsDialogFragment? }
        waitFor { editor()?.binding != null }
        // A third decimal is cut off as it is typed.
        editor()!!.binding!!.etLimit.setText("120.555")
        assertEquals("120.55", editor()!!.binding!!.etLimit.text.toString())
        editor()!!.binding!!.btnConfirm.performClick()

        val limits = App.appComponent.sendLimitGatewayProvider.get()
        fun stored() = (limits.observeLimits().blockingFirst() as Optional<Amount>).value?.value
        waitFor(60) { stored()?.compareTo(BigDecimal("120.55")) == 0 && editor() == null }
        // The selected currency is USD (rate 1): the screen shows the new limit.
        waitFor(60) { screen()?.binding?.toolbar?.title?.text?.toString() == "USD 120.55" && screen()!!.binding!!.errorState.spentAmount.text.toString() == "USD 30" }
        assertEquals("USD 120.55", screen()!!.binding!!.toolbar.title.text.toString())
        // Today's sends, as the backend sums them, show against it.
        assertEquals("USD 30", screen()!!.binding!!.errorState.spentAmount.text.toString())
    }

    /** A stored limit of 120 USD with 30 USD sent today: the panel's bar is a quarter full (the model's progress is in thousandths). */
    @Test
    fun theSpentBarShowsTheShareOfTheLimitSentToday() {
        SignedInAccount.signIn()
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))
        wallets.handle("POST", "u-1/transactions", emptyMap(), JsonParser.parseString("{\"amount_usd\":\"30\"}"))
        App.appComponent.sendLimitGatewayProvider.get().updateLimit(Amount(Amount.FeeType.SEND, BigDecimal(120))).blockingAwait()
        val activity = openSettingsRow("Security")
        waitFor { activity.shown<SecurityFragment>() != null }
        activity.shown<SecurityFragment>()!!.binding!!.refreshRates.performClick()
        val screen = { activity.shown<LimitsFragment>() }
        waitFor(60) { screen()?.binding?.errorState?.spentAmount?.text?.toString() == "USD 30" }

        val bar = screen()!!.binding!!.errorState.progressIndicator
        assertEquals(0.25, bar.progress.toDouble() / bar.max, 0.001)
    }
}
