/*
 * Exercises SyncManager built from a list of syncers and the dependencies of a SyncReports kit,
 * and waits on observeSyncState for a Complete state. One test runs full syncs with the fiat
 * syncer alone and checks errorRequest online and offline. Another requests a Tron wallet and its
 * token with no syncer at all, then checks the retry request and the alert report. The last counts
 * how often a Tron syncer runs when tokens arrive without their network wallet.
 */
package app.wallet.sync

import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet.state.Requests
import app.wallet.state.WalletSyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testkit.SyncReports
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** A full sync runs each kind through its syncer; a failed kind comes back as the request to retry. */
class SyncManagerTest {

    private val usd = FiatCurrency("US Dollar", "USD", "$", BigDecimal.ONE, null, true)

    private class Gateway(val fetched: List<FiatCurrency>?, var selected: FiatCurrency) : FiatCurrencyGateway {
        // Null until a save happens, so a failed fetch leaves it null instead of an empty list.
        var saved: List<FiatCurrency>? = null
        override fun getSelectedFiatCurrencyFlow(): Flow<FiatCurrency> = flowOf(selected)
        override fun getSelectedFiatCurrency(): FiatCurrency = selected
        override fun setSelectedFiatCurrency(value: FiatCurrency) { selected = value }
        override suspend fun fetchFiatCurrencies(): List<FiatCurrency> = fetched ?: throw IOException("offline")
        override suspend fun clearAndInsertFiatCurrencies(currencies: ArrayList<FiatCurrency>) { saved = currencies }
    }

    /**
     * Starts a full sync and blocks for the first Complete state; the 10-second timeout turns a
     * sync that never completes into an error instead of a hang.
     */
    private fun fullSync(gateway: Gateway): WalletSyncState.Complete {
        val manager = SyncManager(listOf(FiatRatesSyncer(FiatRatesStore(gateway))), SyncReports().dependencies)
        manager.sync()
        return manager.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(10, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete
    }

    @Test
    fun fullSyncRefreshesFiatRatesAndReportsTheFailedKind() {
        val online = Gateway(listOf(usd), usd)
        assertNull(fullSync(online).errorRequest)
        assertEquals(listOf("USD"), online.saved?.map { it.code })

        // The fetch throws, so the Complete state carries a retry request.
        val retry = fullSync(Gateway(null, usd)).errorRequest!!.requests
        assertTrue(retry.fiatDiscount)
        // Only the fiat kind is asked again; the manager holds no other syncer, and no rates,
        // assets or wallets are flagged.
        assertTrue(!retry.rates && !retry.assets && retry.walletList.isEmpty())
    }

    @Test
    fun aCoinWalletNoSyncerTakesIsRetriedWhileItsTokenCountsAsSynced() {
        val wallet = TronWallet(name = "Tron", shortName = "TRX", assetId = "trx", decimals = 6, address = "T1")
        val token = Trc20Token("Tether", "USDT", description = "", assetId = "usdt", decimals = 6, sorting = 1,
            lightIconUrl = "", darkIconUrl = "", additionalIcons = null, assetAppearance = null,
            parentWalletId = "w", contractAddress = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t")
        val reports = SyncReports(chain = "tron")
        // With no syncers, no wallet in the request can be taken by a syncer.
        val manager = SyncManager(emptyList(), reports.dependencies)

        manager.requestSync(Requests.WalletRequest(Requests().apply { setWallets(listOf(wallet, token), true) }))
        val end = manager.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(10, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete

        // Only the coin wallet is retried: the token counted as synced with its chain.
        assertEquals(listOf(wallet), end.errorRequest!!.requests.walletList)
        // Its failure was reported to the alert relay under the user's id, tagged with the wallet's family.
        val report = reports.sent.single()
        assertEquals("user-1", report.walletId)
        assertEquals(mapOf("family" to "tron"), report.filters)
        // The message is built from the wallet's family, which the filters also carry.
        assertEquals("no sync for ${wallet.family}", report.message)
    }

    @Test
    fun tokensWithoutTheirNetworkWalletSyncItAgainOncePerNetwork() {
        val wallet = TronWallet(name = "Tron", shortName = "TRX", assetId = "trx", decimals = 6, address = "T1")
        fun token(contract: String) = Trc20Token("Tether", "USDT", description = "", assetId = contract, decimals = 6,
            sorting = 1, lightIconUrl = "", darkIconUrl = "", additionalIcons = null, assetAppearance = null,
            parentWalletId = wallet.id, contractAddress = contract)
        // Counts only the TronWallet syncs; every other wallet gets null from this syncer.
        var tronSyncs = 0
        val tron = object : SyncManager.Syncer {
            override suspend fun syncWallet(wallet: app.wallet10.Wallet) =
                if (wallet is TronWallet) app.wallet.state.WalletState.WalletSuccess(wallet).also { tronSyncs++ } else null
        }
        val manager = SyncManager(listOf(tron), SyncReports().dependencies)
        fun run(vararg wallets: app.wallet10.Wallet) {
            // The subscription is made before the request so that its Complete cannot be missed,
            // and skip(1) drops the first state seen on subscribing.
            val end = manager.observeSyncState().skip(1).filter { it is WalletSyncState.Complete }.test()
            manager.requestSync(Requests.WalletRequest(Requests().apply { setWallets(wallets.toList(), true) }))
            end.awaitCount(1)
        }

        // The first run syncs the Tron wallet once.
        run(wallet)
        // Both tokens point at the same parent wallet, so the second run adds one more Tron sync,
        // giving 2 in total rather than 3.
        run(token("T7"), token("T8"))
        assertEquals(2, tronSyncs)
    }
}
