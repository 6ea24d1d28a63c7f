/*
 * Creates a total-balance alert on two assets through the root's balance-alert gateway and checks
 * it in two places. The first is the raw JSON record that the wallets backend keeps for user u-1.
 * The second is the item emitted by the gateway's alert flow, whose assets are matched by
 * identifier against the catalog. signIn(loadAssets = true) runs before the gateway is taken from
 * the root.
 */
package app.gateway

import app.alerts2.NotificationEntity
import common.ConfigState
import io.noone.androidwallet.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.AlertsBackend
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The wallet's balance alerts through the root's balance-alert gateway (BalanceAlertDataGateway): an alert on the total
 * balance of two assets is stored at the backend for the signed-in wallet and listed with those assets of the asset list.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceAlertsGatewayTest {
    @get:Rule
    val backend = AlertsBackend()
    private val wallets = backend.wallets

    @Test
    fun anAlertOnTheTotalBalanceIsStoredAndListedWithItsAssets() = runBlocking {
        backend.catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        backend.catalog.putAsset("ripple", "XRP", "XRP", 6, "", "xrp", "coin")
        backend.signIn(loadAssets = true)
        val alerts = App.appComponent.balanceAlertGatewayProvider.get()

        // The target goes in as the Double 1500.5, and no fiat is passed here.
        val created = alerts.createBalanceAlert(1500.5, true, NotificationEntity(push = true), arrayListOf("bitcoin", "ripple"))
            .blockingGet()
        // single() fails the test unless exactly one alert is stored under u-1.
        val stored = wallets.walletAlerts.alerts("u-1").single()
        assertEquals(created.id, stored["_id"].asString)
        assertEquals(listOf("bitcoin", "ripple"), stored["assets"].asJsonArray.map { it.asString })
        // The Double must reach the backend as the text "1500.5", with USD as its fiat.
        assertEquals(listOf("1500.5", "USD"), listOf(stored["target_price"].asString, stored["fiat"].asString))

        // observeAlerts may emit other ConfigState values first; first waits for a SwapReady
        // state, and single() demands exactly one item in it.
        val listed = (alerts.observeAlerts(true).first { it is ConfigState.SwapReady } as ConfigState.SwapReady).items.single()
        assertEquals(created.id, listed.id)
        assertEquals(true, listed.alertItemEntity.totalBalance)
        assertEquals(BigDecimal("1500.5"), listed.alertItemEntity.targetPrice)
        // Assets are compared as a set here, so their order is not checked, unlike the stored
        // assets array, which must keep the order given.
        assertEquals(setOf("bitcoin", "ripple"), listed.assets.map { it.identifier }.toSet())
    }
}
