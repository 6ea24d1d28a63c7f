package app.alertsettings.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.testing.showScreen
import app.testing.texts
import app.testing.waitFor
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import com.google.gson.JsonParser
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import testkit.SignedInAccount
import java.math.BigDecimal

/** The alert list shows the wallet's price alerts (with their asset) and balance alerts from the backend, each under its title. */
@RunWith(RobolectricTestRunner::class)
class AlertListScreenTest {
    private val server = ProxyServer.start(0)
    private val wallets = WalletsNode().also { server.register("wallets", it) }
    private val rates = RatesNode().also { server.register("rates", it) }
    private val catalog = AssetsNode().also { server.register("assets", it) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("wallet.proxy.url")
    }

    @Test
    fun theListShowsThePriceAndBalanceAlertsOfTheWallet() {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        root.credentialGatewayProvider.get()
        SignedInAccount.signIn()
        runBlocking { root.assetsGatewayProvider.get().let { it.saveAssets(it.fetchPage(1, 50)) } }
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))
        wallets.handle("POST", "u-1/price-alerts", emptyMap(), JsonParser.parseString(
            "{\"asset\":\"bitcoin\",\"target_price\":\"70000\",\"fiat\":\"USD\",\"notifications\":{\"push\":true}}"))
        wallets.handle("POST", "u-1/wallet-alerts", emptyMap(), JsonParser.parseString(
            "{\"assets\":[\"bitcoin\"],\"total_balance\":true,\"target_price\":\"1500.5\",\"fiat\":\"USD\",\"notifications\":{\"push\":false}}"))

        val screen = AlertsSettingsFragment().apply { arguments = Bundle() }
        val list = showScreen(screen).findViewById<RecyclerView>(R.id.list)
        val rows = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.texts()
        }
        // The titles show with loader rows first; the alerts replace the loaders when both lists are loaded.
        waitFor { "BTC $ 70000" in rows() && "Alert: $ 1500.5" in rows() }

        assertEquals(listOf("Price alerts", "BTC $ 70000", "Balance alerts", "Alert: $ 1500.5"), rows())
    }

    @Test
    fun withoutAlertsTheListShowsOneEmptyMessage() {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        AndroidKeyStoreStandIn.install()
        App.appComponent.credentialGatewayProvider.get()
        SignedInAccount.signIn()
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))

        val list = showScreen(AlertsSettingsFragment().apply { arguments = Bundle() }).findViewById<RecyclerView>(R.id.list)
        val rows = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.texts()
        }
        waitFor { "No alerts yet" in rows() }

        assertEquals(listOf("No alerts yet", "Create an alert to be notified about changes."), rows())
    }
}
