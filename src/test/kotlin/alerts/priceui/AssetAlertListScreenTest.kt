package alerts.priceui

import alerts.PriceAlertBuilderType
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

/** An asset's price-alert list (made by its screen factory) shows that asset's alerts at the backend, not the other assets' ones. */
@RunWith(RobolectricTestRunner::class)
class AssetAlertListScreenTest {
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
    fun theListShowsTheAssetsAlerts() {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        catalog.putAsset("ripple", "XRP", "XRP", 6, "", "xrp", "coin")
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        root.credentialGatewayProvider.get()
        SignedInAccount.signIn()
        runBlocking { root.assetsGatewayProvider.get().let { it.saveAssets(it.fetchPage(1, 50)) } }
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))
        for ((asset, price) in listOf("bitcoin" to "70000", "ripple" to "3", "bitcoin" to "80000")) {
            wallets.handle("POST", "u-1/price-alerts", emptyMap(), JsonParser.parseString(
                "{\"asset\":\"$asset\",\"target_price\":\"$price\",\"fiat\":\"USD\",\"notifications\":{\"push\":true}}"))
        }

        val screen = PriceAlertsFragmentFactory("bitcoin", PriceAlertBuilderType.MARKET).create()
        val list = showScreen(screen).findViewById<RecyclerView>(R.id.recycler_view)
        val rows = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.texts()
        }
        waitFor { "BTC $ 80000" in rows() }

        assertEquals(listOf("BTC $ 70000", "BTC $ 80000"), rows())
    }
}
