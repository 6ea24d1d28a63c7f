package testkit

import app.wallet.state.WalletSyncState
import app.wallet.sync.AssetSyncer
import app.wallet.sync.AssetsSyncer
import app.wallet.sync.SyncAssetsUseCase
import app.wallet.sync.SyncManager
import backend.AssetsNode
import io.noone.androidwallet.App
import pay.PayNode
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The buy tests' backend, a rule (`@get:Rule val service = BuyService()`): the stand-in servers with the assets and buy service nodes, the account
 * signed in with Dogecoin in its asset table, and the buy service offering Dogecoin for USD in the US (New York,
 * California): provider Alpha at 0.25 USD a coin, 1 % fee, 20 to 5000 USD, by card; provider Beta without a price.
 */
class BuyService : StandInServers() {
    val pay = PayNode().also { backend.register("pay", it) }

    init {
        before() // the settings, for the assets sync that runs here
        AssetsNode().also { backend.register("assets", it) }.putAsset("doge", "Dogecoin", "DOGE", 8, "", "doge", "coin")
        SignedInAccount.signIn()
        val assets = App.appComponent.assetsGatewayProvider.get()
        val sync = SyncManager(listOf(AssetsSyncer(SyncAssetsUseCase(AssetSyncer(assets), assets))), SyncReports().dependencies)
        sync.sync()
        sync.observeSyncState().filter { it is WalletSyncState.Complete }.timeout(60, TimeUnit.SECONDS).blockingFirst()

        pay.addCountry("US", "United States", "NY", "CA")
        pay.setCurrent("US", "NY")
        pay.addFiat("USD", "840", "US Dollar", "$")
        pay.addAsset("doge")
        pay.addProvider("alpha", "Alpha", BigDecimal.ONE, BigDecimal(20), BigDecimal(5000), listOf("card"), listOf("US"))
        pay.setPrice("alpha", "USD", "doge", BigDecimal("0.25"))
        pay.addProvider("beta", "Beta", BigDecimal.ONE, BigDecimal(20), BigDecimal(5000), listOf("card"), listOf("US"))
    }
}
