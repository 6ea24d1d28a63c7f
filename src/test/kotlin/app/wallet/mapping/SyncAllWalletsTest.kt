/*
 * Runs a sync of all wallets the way the program asks for it: the root's wallets repository hands
 * every wallet to the sync manager. A Dogecoin wallet is added, its first receive address is
 * funded on the node, and a Dogecoin price is set on the rates server. The test waits for the
 * manager's Complete state and then checks the stored balance and the stored price.
 */
package app.wallet.mapping

import app.wallet.state.WalletSyncState
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import wallet.doge.ChainOptions
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/** Sync all wallets as the program asks for it: the root's wallets repository hands every wallet to the sync manager. */
@RunWith(RobolectricTestRunner::class)
class SyncAllWalletsTest {
    /**
     * Each byte is five times its index, cut to a byte, so the derived addresses are the same on
     * every run.
     */
    private val seed = ByteArray(64) { (it * 5).toByte() }
    private val rates = RatesNode()

    @get:Rule
    val servers = StandInServers("rates" to rates, "assets" to AssetsNode(), "wallets" to WalletsNode())

    @Test
    fun everyWalletGetsItsNodeBalanceAndTheRatesAreRefreshed() = runBlocking(Dispatchers.IO) {
        val db = SignedInAccount.signIn(seed)
        val root = App.appComponent
        root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        // The receive address at index 0 of path 44'/3'/0', derived from the same seed, must be
        // the address the repository reports for the wallet.
        val receive = servers.backend.doge.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/3'/0'").child(AddressChain.RECEIVE), 0).hash)
        // The funded amount, 4 000 000 000 base units, is the available balance expected after the
        // sync.
        servers.backend.doge.fund(receive, 4_000_000_000)
        rates.setPrice("doge", "DOGE", BigDecimal("0.2"), BigDecimal.ZERO)
        val repository = root.walletsRepositoryProvider.get()

        // single below requires exactly one stored wallet, the Dogecoin one just added.
        val wallets = repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(receive, repository.getAddress(wallets.single()).blockingGet())
        // The second argument is passed as null.
        repository.syncWallets(wallets, null)
        // Only the Complete state ends the wait; other states pass through the filter.
        val end = root.dataStoreProvider.get().observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete

        // A null errorRequest means no part of the sync failed.
        assertNull(end.errorRequest)
        val synced = repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst().single()
        assertEquals(BigInteger.valueOf(4_000_000_000), synced.availableBalance)
        // compareTo ignores scale, so a stored 0.20 still equals the 0.2 that was set.
        assertEquals(0, BigDecimal("0.2").compareTo(db.coinUsdRateDao.loadCoinPrice("DOGE").single().price))
    }
}
