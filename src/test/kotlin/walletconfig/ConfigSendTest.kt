/*
 * Works against the AlertsBackend rule. It sets two fiat rates, signs in with a TRON wallet and
 * creates backend wallet record "u-1". It then taps EUR in the currency picker and polls that
 * record until its configuration shows the new currency, the TRX coin and the daily send limit.
 */
package walletconfig

import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import com.google.gson.JsonParser
import fiat.selector.FiatSelectorFragment
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import testkit.openSettingsRow
import testkit.shown
import testkit.signInWithTronWallet
import java.math.BigDecimal

/**
 * Settings -> Currency -> a tap on EUR: the wallet's configuration at the backend (its record's "configuration" and
 * "limits", app.wallet.sync.SendConfigUseCase) gets the new fiat currency, the wallets as its coins and the daily limit.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigSendTest {
    @get:Rule
    val backend = AlertsBackend()

    @Test
    fun choosingACurrencySendsTheWalletsConfiguration() {
        backend.rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        backend.rates.setFiat("EUR", "Euro", "€", BigDecimal("0.9"))
        signInWithTronWallet()
        // This POST creates the record with id "u-1" that the later reads look up.
        backend.wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))

        val activity = openSettingsRow("Currency")
        val list = { activity.shown<FiatSelectorFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The wait holds until at least two currencies, USD and EUR, are in the adapter.
        waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }
        // The list is measured and laid out by hand so that it creates child views; without a
        // layout pass, childCount stays at zero.
        list()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val rows = list()!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        rows.single { "EUR" in it.texts() }.performClick()

        val configuration = { backend.wallets.record("u-1")?.getAsJsonObject("configuration") }
        // The configuration is sent after the tap returns, so the record is polled with a bound of
        // 15 passed to waitFor.
        waitFor(15) { configuration()?.get("fiat_currency")?.asString == "EUR" }
        assertEquals("EUR", configuration()?.get("fiat_currency")?.asString)
        val coin = configuration()!!.getAsJsonArray("coins").single().asJsonObject
        assertEquals("trx", coin.get("_id").asString)
        // The daily send limit arrives as the string "0", not as a number.
        assertEquals("0", backend.wallets.record("u-1")!!.getAsJsonObject("limits").getAsJsonObject("send").get("daily").asString)
    }
}
