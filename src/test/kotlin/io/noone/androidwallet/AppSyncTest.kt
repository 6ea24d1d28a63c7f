package io.noone.androidwallet

import app.alerts2.LockOption
import app.wallet.state.WalletSyncState
import backend.AssetsNode
import backend.RatesNode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import wallet.create.CreateWalletUseCase

/** The app's sync (the root component's SyncManager): a full sync stores the backend's coin rates, fiat currencies and assets. */
@RunWith(RobolectricTestRunner::class)
class AppSyncTest {
    private val rates = RatesNode()
    private val catalog = AssetsNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "assets" to catalog)

    @Test
    fun aFullSyncStoresRatesFiatCurrenciesAndAssets() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        CreateWalletUseCase(root.credentialGatewayProvider.get()).create("123456", LockOption.SIX_DIGITS).blockingAwait()
        rates.setPrice("bitcoin", "BTC", BigDecimal("60000"), BigDecimal.ZERO)
        rates.setFiat("EUR", "Euro", "€", BigDecimal("0.9"))
        catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")

        val sync = root.dataStoreProvider.get()
        sync.sync()
        // Blocks until a Complete state arrives; after 60 s the timeout makes blockingFirst throw.
        val end = sync.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(60, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete

        assertNull(end.errorRequest)
        val db = root.appDatabaseProvider.get()
        // compareTo ignores scale, so a stored 60000.00 still matches 60000.
        assertEquals(0, BigDecimal("60000").compareTo(db.coinUsdRateDao.loadCoinPrice("BTC").single().price))
        val fiat = root.fiatCurrencyGatewayProvider.get() as currency.FiatCurrencyGateway
        // USD is expected besides the served EUR; sorting makes the order of the gateway's list
        // irrelevant.
        assertEquals(listOf("EUR", "USD"), fiat.observeFiatCurrencies().blockingFirst().map { it.code }.sorted())
        assertEquals(listOf("bitcoin"), db.assetDao.getAll().blockingFirst().map { it.id })
    }
}
