package app.gateway

import app.alerts2.NotificationEntity
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import com.google.gson.JsonParser
import common.ConfigState
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.ProxyServer
import testkit.SignedInAccount
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The wallet's balance alerts through the root's balance-alert gateway (BalanceAlertDataGateway): an alert on the total
 * balance of two assets is stored at the backend for the signed-in wallet and listed with those assets of the asset list.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceAlertsGatewayTest {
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
    fun anAlertOnTheTotalBalanceIsStoredAndListedWithItsAssets() = runBlocking {
        System.setProperty("wallet.proxy.url", server.baseUrl())
        rates.setFiat("USD", "US Dollar", "$", BigDecimal.ONE)
        catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        catalog.putAsset("ripple", "XRP", "XRP", 6, "", "xrp", "coin")
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        val alerts = root.balanceAlertGatewayProvider.get()
        SignedInAccount.signIn()
        wallets.handle("POST", "", emptyMap(), JsonParser.parseString("{\"id\":\"u-1\"}"))
        root.assetsGatewayProvider.get().let { it.saveAssets(it.fetchPage(1, 50)) }

        val created = alerts.createBalanceAlert(1500.5, true, NotificationEntity(push = true), arrayListOf("bitcoin", "ripple"))
            .blockingGet()
        val stored = wallets.walletAlerts.alerts("u-1").single()
        assertEquals(created.id, stored["_id"].asString)
        assertEquals(listOf("bitcoin", "ripple"), stored["assets"].asJsonArray.map { it.asString })
        assertEquals(listOf("1500.5", "USD"), listOf(stored["target_price"].asString, stored["fiat"].asString))

        val listed = (alerts.observeAlerts(true).first { it is ConfigState.SwapReady } as ConfigState.SwapReady).items.single()
        assertEquals(created.id, listed.id)
        assertEquals(true, listed.alertItemEntity.totalBalance)
        assertEquals(BigDecimal("1500.5"), listed.alertItemEntity.targetPrice)
        assertEquals(setOf("bitcoin", "ripple"), listed.assets.map { it.identifier }.toSet())
    }
}
