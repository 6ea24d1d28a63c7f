/*
 * Checks that a full sync run by a SyncManager copies the catalog served by an AssetsNode into the
 * assets table, and that it picks up an asset added later. The test adds assets to the catalog and
 * builds an AssetsDataGateway from a Retrofit AssetsApi, the database's asset and credential DAOs,
 * and a SharedPreferences file. It then runs fullSync twice and reads the table back through the
 * gateway's getAssets filters after each run.
 */
package app.gateway

import android.content.Context
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.assets.api.AssetsApi
import app.network.NetworkModule
import app.wallet.state.WalletSyncState
import app.wallet.sync.AssetSyncer
import app.wallet.sync.AssetsSyncer
import app.wallet.sync.SyncAssetsUseCase
import app.wallet.sync.SyncManager
import backend.AssetsNode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.SignedInAccount
import testkit.SyncReports
import storage.AppStorage
import testkit.StandInServers
import java.util.concurrent.TimeUnit

/** The assets part of a sync: the backend's catalog lands in the assets table, and is fetched again only when it changed. */
@RunWith(RobolectricTestRunner::class)
class AssetsSyncTest {
    /**
     * This same instance is registered with the server rule, so any putAsset call in the test
     * changes what the next sync fetches.
     */
    private val catalog = AssetsNode()

    @get:Rule
    val servers = StandInServers("assets" to catalog)
    /**
     * The database is opened when the test class is built, and the gateway is given its DAOs, so
     * getAssets reads the tables the sync wrote.
     */
    private val db = SignedInAccount.openDatabase()

    private fun gateway(): AssetsDataGateway {
        SignedInAccount.signIn()
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(AssetsApi::class.java)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("assets-test", Context.MODE_PRIVATE)
        return AssetsDataGateway(api, db.assetDao, db.credentialDao, AppStorage(), prefs)
    }

    /**
     * Wraps a single AssetsSyncer in a SyncManager and starts it. It then blocks on the first
     * Complete state and fails if none arrives within 20 seconds.
     */
    private fun fullSync(gateway: AssetsDataGateway): WalletSyncState.Complete {
        val manager = SyncManager(listOf(AssetsSyncer(SyncAssetsUseCase(AssetSyncer(gateway), gateway))), SyncReports().dependencies)
        manager.sync()
        return manager.observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete
    }

    @Test
    fun fullSyncStoresTheBackendCatalogAndRefetchesItWhenItChanges() = runBlocking {
        catalog.putAsset("bitcoin", "Bitcoin", "BTC", 8, "", "btc", "coin")
        catalog.putAsset("usdt-sol", "Tether", "USDT", 6, "Es9vMFrzaC", "sol", "token")
        val gateway = gateway()

        // The first sync must reach Complete with a null errorRequest.
        assertNull(fullSync(gateway).errorRequest)

        // Passing null for all three filters lists every stored asset, and associateBy keys them
        // by identifier.
        val stored = gateway.getAssets(null, null, null).associateBy { it.identifier }
        assertEquals(setOf("bitcoin", "usdt-sol"), stored.keys)
        // The "sol" and "token" texts given to putAsset must come back as the SOLANA family and
        // the TOKEN category enums.
        assertEquals(CoinType.SOLANA, stored.getValue("usdt-sol").family)
        assertEquals(AssetCategory.TOKEN, stored.getValue("usdt-sol").category)
        // The family column holds the text the DAO queries use.
        assertEquals(listOf("usdt-sol"), gateway.getAssets(null, CoinType.SOLANA, null).map { it.identifier })

        // The asset is added after the first sync, and the table must then hold 3 rows, so the
        // second sync fetches the changed catalog; its errorRequest is not checked.
        catalog.putAsset("ripple", "XRP", "XRP", 6, "", "xrp", "coin")
        fullSync(gateway)
        assertEquals(3, gateway.getAssets(null, null, null).size)
    }
}
