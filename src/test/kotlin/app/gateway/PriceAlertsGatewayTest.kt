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

/**
 * The wallet's price alerts through the root's price-alerts repository (PriceAlertsDataGateway, built by its first-commit
 * factory): an alert created for an asset is stored at the backend for the signed-in wallet, listed for that asset (in the
 * selected fiat) and gone from both after it is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertsGatewayTest {
    @get:Rule
    val backend = AlertsBackend()
    private val wallets = backend.wallets

    @Test
    fun anAlertIsCreatedListedAndDeletedAtTheBackend() = runBlocking {
        backend.signIn()
        val alerts = App.appComponent.profileRepositoryProvider.get()

        val created = alerts.createPriceAlert("bitcoin", "70000", NotificationEntity(push = true))
        val stored = wallets.priceAlerts.alerts("u-1").single()
        assertEquals(listOf(created.id, "bitcoin", "70000", "USD"), listOf("_id", "asset", "target_price", "fiat").map { stored[it].asString })

        val listed = alerts.observePriceAlerts("bitcoin", true).first { it is ConfigState.SwapReady } as ConfigState.SwapReady
        assertEquals(listOf(created), listed.items)
        assertEquals(BigDecimal("70000"), listed.items.single().targetPrice)
        assertEquals("USD", listed.items.single().fiatCurrency.code)

        alerts.deletePriceAlert(created.id)
        assertEquals(0, wallets.priceAlerts.alerts("u-1").size)
        assertEquals(emptyList<Any>(), (alerts.observePriceAlerts("bitcoin", true).first { it is ConfigState.SwapReady } as ConfigState.SwapReady).items)
    }
}
