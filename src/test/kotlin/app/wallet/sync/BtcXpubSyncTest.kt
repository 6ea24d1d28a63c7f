/*
 * Syncs a Bitcoin wallet through the root's sync manager, once before and once after a send, and
 * checks the stored balance and history. The first receive address is funded with 100 000
 * satoshis. After the first sync, SendBtcTransaction pays 0.0003 BTC (30 000 satoshis) to an
 * outside address, and the second sync must leave 100 000 − 31 000 = 69 000 as the wallet's
 * balance. The 1 000 above the amount sent is the fee that the class comment counts into each
 * send.
 */
package app.wallet.sync

import address.AddressType
import app.asset4.CoinType
import app.bitcoin.gateway.BitcoinDataGateway
import app.transaction.TransactionType
import app.wallet.state.Requests
import app.wallet.state.WalletSyncState
import currency3.SendBtcTransaction
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/** The root's sync of a Bitcoin wallet runs syncByXpub: the balance is the sum of the extended key's history, sends counted with their fee. */
@RunWith(RobolectricTestRunner::class)
class BtcXpubSyncTest {
    /**
     * Each byte is three times its index, cut to a byte, so every run derives the same addresses.
     */
    private val seed = ByteArray(64) { (it * 3).toByte() }

    @get:Rule
    val servers = StandInServers()

    @Test
    fun aWalletThatReceivedAndSentSyncsToTheNetOfItsHistory() = runBlocking(Dispatchers.IO) {
        SignedInAccount.signIn(seed)
        val root = App.appComponent
        val gateway = root.bitcoinGatewayProvider.get() as BitcoinDataGateway
        val wallet = BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)
        gateway.addToWallet(wallet)
        val node = servers.backend.btc
        // The funded address is the receive address at index 0 of path 84'/0'/0', derived from the
        // same seed.
        node.fund(node.p2wpkhAddress(Chain.childAt(Chain.fromSeed(seed, "84'/0'/0'").child(AddressChain.RECEIVE), 0).hash), 100_000)
        val sync = root.dataStoreProvider.get()
        // Asks for a sync of only this wallet, blocks up to 20 seconds for Complete, and fails if
        // any request was left in errorRequest.
        fun syncNow() {
            sync.requestSync(Requests.WalletRequest(Requests().also { it.setWallets(listOf(wallet), true) }))
            val end = sync.observeSyncState().filter { it is WalletSyncState.Complete }
                .timeout(20, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete
            assertNull(end.errorRequest)
        }
        syncNow()
        // The send needs the first sync's stored outputs, so it comes after syncNow; the recipient
        // address is built from twenty bytes of 9.
        SendBtcTransaction(gateway, root.dataStoreGatewayProvider.get())(BigDecimal("0.0003"), BigDecimal(1_000), node.p2pkhAddress(ByteArray(20) { 9 }), wallet)

        // The second sync must pick up the spend and its change.
        syncNow()

        val row = gateway.walletStore.getAll().first().single()
        // 69 000 is 100 000 received minus the 31 000 send.
        assertEquals(BigInteger.valueOf(69_000), row.availableBalance)
        // The wallet row records when it was last synced.
        assertTrue(row.updatedAt > 0)
        // History is filtered by the P2WPKH type value and keyed by TransactionType; associate
        // keeps one value per type, so the expected map holds exactly one receive and one send.
        val history = gateway.transactionCache.getTransactionsFiltered(AddressType.P2WPKH.value, null).first()
            .associate { TransactionType.fromCode(it.sequence) to it.value }
        assertEquals(mapOf(TransactionType.RECEIVE to BigInteger.valueOf(100_000), TransactionType.SEND to BigInteger.valueOf(31_000)), history)
    }
}
