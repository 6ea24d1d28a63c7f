/*
 * Runs the Bitcoin-family, EVM and XDC wallets end to end on one signed-in seed, with each chain's
 * node funded where the wallets derive their addresses. Two tests start a sync: one calls the
 * root's wallets repository and waits for the data store's Complete state, and the other triggers
 * the feed's pull-to-refresh and reads the rendered rows and History entries. Four tests drive the
 * send screen through sendFromTheScreen, then compare what the node received and the fee it
 * charged with what the screen showed. Every price is set to 1 with no change, so each fiat figure
 * matches its coin amount.
 */
package chains.start

import address.AddressType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.exchange4.SendFragment
import app.history.HistoryFragment
import app.mainscreen.MainFeedFragment
import app.rx3.SendConfirmFragment
import app.testing.texts
import app.testing.waitFor
import app.transaction3.EvmWallet
import app.wallet.state.WalletSyncState
import backend.AssetsNode
import backend.RatesNode
import backend.WalletsNode
import btcnode.BtcNode
import db.DbAsset
import evmnode.EvmNode
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.App
import io.noone.androidwallet.R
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
import org.robolectric.util.ReflectionHelpers
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openMainScreen
import testkit.openSendScreen
import testkit.shown
import testkit.shownTexts
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

/**
 * Bitcoin-family, EVM and XDC wallets from the program's start: the root's sync gives each its node's balance, and the
 * send screen (the action sheet's Send) builds, signs and broadcasts each chain's transfer, charging the fee it showed.
 */
@RunWith(RobolectricTestRunner::class)
class ChainsFromTheStartTest {
    /**
     * The tests fund addresses derived by keyHash from this seed and expect the wallets to see
     * them, so keyHash and the sign-in in stored must use the same seed.
     */
    private val seed = ByteArray(64) { (it * 11).toByte() }
    /**
     * Kept as a field so that tests set prices on the same RatesNode that the rule serves under
     * "rates".
     */
    private val rates = RatesNode()

    /**
     * JUnit rule that registers the three backend nodes by name; its backend also carries the
     * per-chain nodes used below.
     */
    @get:Rule
    val servers = StandInServers("rates" to rates, "assets" to AssetsNode(), "wallets" to WalletsNode())
    /**
     * A getter, so each use reads servers.backend again rather than a copy taken at construction.
     */
    private val nodes get() = servers.backend

    /**
     * Derives the key at path from the seed, takes its RECEIVE branch, then the child at index,
     * and returns that child's hash; for example, ("84'/2'/0'", 0) gives the hash behind the
     * Litecoin wallet's first P2WPKH receive address.
     */
    private fun keyHash(path: String, index: Int) = Chain.childAt(Chain.fromSeed(seed, path).child(AddressChain.RECEIVE), index).hash

    /**
     * Signs in with the seed, inserts all rows into that account's asset table, and maps them to
     * Assets in argument order, so callers destructure positionally; trailing rows that are not
     * destructured, such as the ETH row, are still stored.
     */
    private fun stored(vararg rows: DbAsset) = runBlocking(Dispatchers.IO) {
        SignedInAccount.signIn(seed).assetDao.insertAll(arrayListOf(*rows))
        rows.map { AppStorage.toAsset(it) }
    }

    @Test
    fun theRootsSyncGivesLitecoinBchEvmAndXdcWalletsTheirNodesBalances() = runBlocking(Dispatchers.IO) {
        val root = App.appComponent
        // Three rows are stored but only the first two are taken as Assets; the ETH row is only
        // stored.
        val (ltc, bch) = stored(coinRow("ltc", "Litecoin", "LTC", 8, "ltc"), coinRow("bch", "Bitcoin Cash", "BCH", 8, "bch"),
            DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null))
        // The list covers xdc even though XDC has no stored row; price 1 with change 0 makes every
        // fiat value equal its coin amount.
        listOf("ltc" to "LTC", "bch" to "BCH", "xdc" to "XDC", "eth" to "ETH").forEach { (id, symbol) ->
            rates.setPrice(id, symbol, BigDecimal.ONE, BigDecimal.ZERO)
        }
        // Litecoin is added as P2WPKH and Bitcoin Cash as P2PKH; the funded addresses below must
        // use the same address type and derivation path, or the node's coins land at an address
        // the wallet does not watch.
        root.litecoinGatewayProvider.get().addToWallet(ltc, 0, AddressType.P2WPKH)
        root.bitcoinCashGatewayProvider.get().addToWallet(bch, 1, AddressType.P2PKH)
        // XDC is added by its id string and an index, not from a stored Asset row.
        root.renleLixGatewayProvider.get().addWithKeyStore("xdc", 2)
        val evm = root.evmGatewayProvider.get()
        // The address is left empty; the wallet's address is read back afterwards through
        // evm.getAddress().
        val eth = EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 3, assetId = "eth", address = "",
            lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH")
        evm.addWallet(eth)
        // 2_500_000 at 8 decimals is 0.025 LTC, the balance asserted below.
        nodes.ltc.fund(nodes.ltc.p2wpkhAddress(keyHash("84'/2'/0'", 0)), 2_500_000)
        // 700_000 at 8 decimals is 0.007 BCH, on the 44'/145'/0' path that matches the P2PKH
        // wallet.
        nodes.bch.fund(nodes.bch.p2pkhAddress(keyHash("44'/145'/0'", 0)), 700_000)
        val me = evm.getAddress()
        // 10^17 wei at 18 decimals is 0.1 ETH.
        nodes.evm.fund(me, BigInteger.TEN.pow(17))
        // The gateway gives the XDC address with an "xdc" prefix, and the node is keyed by the
        // "0x" form of the same hex, so the prefix is swapped; 10^18 is 1 XDC.
        nodes.xdc.fund("0x" + root.renleLixGatewayProvider.get().getXdcAddress().removePrefix("xdc"), BigInteger.TEN.pow(18))
        val repository = root.walletsRepositoryProvider.get()

        // The timeout makes a missing wallet list fail the test instead of blocking it forever.
        repository.syncWallets(repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst(), null)
        // The outcome is read from the data store's sync state, which is the first Complete within
        // 30 seconds, cast so that errorRequest can be read.
        val end = root.dataStoreProvider.get().observeSyncState().filter { it is WalletSyncState.Complete }
            .timeout(30, TimeUnit.SECONDS).blockingFirst() as WalletSyncState.Complete

        // A null errorRequest means the run recorded no failed request.
        assertNull(end.errorRequest)
        // The map is keyed by shortName; stripTrailingZeros plus toPlainString turn 0.02500000
        // into "0.025" and 1.000 into "1", so the comparison ignores scale.
        val balances = repository.observeAllWallets().timeout(10, TimeUnit.SECONDS).blockingFirst()
            .associate { it.shortName to it.balance.stripTrailingZeros().toPlainString() }
        assertEquals(mapOf("LTC" to "0.025", "BCH" to "0.007", "XDC" to "1", "ETH" to "0.1"), balances)
        // The EVM wallet's row also holds the chain's block height (the node's, after the one funding block) and the sync time.
        val synced = evm.observeWallets().first().single()
        // Pairing both values lets one assertEquals report the height and the sync-time check
        // together.
        assertEquals(BigInteger.valueOf(19_000_001) to true, synced.blockHeight to (synced.lastSyncTime > 0))
        // The Litecoin wallet's row holds the sync time, which the sync's last first-commit step records.
        assertTrue(root.litecoinGatewayProvider.get().observeWallets().first().single().lastSyncTime > 0)
    }

    /**
     * Sync as a person asks for it: the main screen opens and its Wallet tab's pull-to-refresh syncs the Bitcoin, Litecoin,
     * Bitcoin Cash, Dogecoin, Ethereum and XDC wallets: each row shows its node's balance, and the History tab then lists the
     * payment each node (for the EVM chains, the explorer) holds for each wallet.
     */
    @Test
    fun pullToRefreshGivesEachBitcoinFamilyEvmAndXdcWalletItsBalanceAndHistory() {
        val root = App.appComponent
        // Four coin rows are destructured, and the ETH row is again only stored.
        val (btc, ltc, bch, doge) = stored(coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT"), coinRow("ltc", "Litecoin", "LTC", 8, "ltc"),
            coinRow("bch", "Bitcoin Cash", "BCH", 8, "bch"), coinRow("doge", "Dogecoin", "DOGE", 8, "doge"),
            DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "ethereum", null, null, "ETH", "Ethereum", "", "active", "ethereum", null))
        listOf("btc_segwit" to "BTC", "ltc" to "LTC", "bch" to "BCH", "doge" to "DOGE", "xdc" to "XDC", "eth" to "ETH").forEach { (id, symbol) ->
            rates.setPrice(id, symbol, BigDecimal.ONE, BigDecimal.ZERO)
        }
        // Another account's payment on an EVM node: what its explorer lists as the wallet's history.
        fun pay(node: EvmNode, chainId: Long, to: String, wei: BigInteger) {
            // A fixed private key gives one sender account on every call; 10^19 wei covers the
            // value plus gas on either node.
            val sender = Credentials.create(ECKeyPair.create(BigInteger.valueOf(31_337)))
            node.fund(sender.address, BigInteger.TEN.pow(19))
            // Nonce zero works because this sender has sent nothing on that node before; the
            // chainId passed in (1 for Ethereum, 50 for XDC) is signed into the transaction.
            node.broadcast(Numeric.toHexString(TransactionEncoder.signMessage(RawTransaction.createEtherTransaction(
                BigInteger.ZERO, EvmNode.GAS_PRICE, EvmNode.NATIVE_GAS, to, wei), chainId, sender)))
        }
        runBlocking(Dispatchers.IO) {
            root.bitcoinGatewayProvider.get().addToWallet(btc, 0, AddressType.P2WPKH)
            root.litecoinGatewayProvider.get().addToWallet(ltc, 1, AddressType.P2WPKH)
            root.bitcoinCashGatewayProvider.get().addToWallet(bch, 2, AddressType.P2PKH)
            root.dogeGatewayProvider.get().createWallet(doge, 3)
            root.renleLixGatewayProvider.get().addWithKeyStore("xdc", 4)
            val evm = root.evmGatewayProvider.get()
            evm.addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 5, assetId = "eth", address = "",
                lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH"))
            // 40_000 at 8 decimals is 0.0004 BTC, the first row expected below.
            nodes.btc.fund(nodes.btc.p2wpkhAddress(keyHash("84'/0'/0'", 0)), 40_000)
            nodes.ltc.fund(nodes.ltc.p2wpkhAddress(keyHash("84'/2'/0'", 0)), 2_500_000)
            nodes.bch.fund(nodes.bch.p2pkhAddress(keyHash("44'/145'/0'", 0)), 700_000)
            // 3_000_000_000 at 8 decimals is 30 DOGE.
            nodes.doge.fund(nodes.doge.p2pkhAddress(keyHash("44'/3'/0'", 0)), 3_000_000_000)
            // The EVM chains get their balance from a real transfer instead of fund, so the
            // explorer has a payment to list in History.
            pay(nodes.evm, 1, evm.getAddress(), BigInteger.TEN.pow(17))
            pay(nodes.xdc, 50, "0x" + root.renleLixGatewayProvider.get().getXdcAddress().removePrefix("xdc"), BigInteger.TEN.pow(18))
        }

        val activity = openMainScreen(R.id.token_tab)
        var tab: MainFeedFragment? = null
        // waitFor retries the block until it returns true, and tab stays null until the feed
        // fragment is shown.
        waitFor { tab = activity.shown<MainFeedFragment>(); tab != null }
        // A lambda, so each call re-reads the rows currently bound in the feed.
        val list = { tab!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed).texts() }
        // The refresh is fired only after at least six rows are bound.
        waitFor { list().size >= 6 }
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, which runs the screen's refresh handler without a swipe gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            tab!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh()
        // Fiat values keep 2 decimals unless that shows zero (the first commit's formatSigned): 0.025 -> 0.02 (cut, not rounded up).
        val synced = listOf("0.0004 BTC · \$0.0004", "0.025 LTC · \$0.02", "0.007 BCH · \$0.007", "30 DOGE · \$30", "1 XDC · \$1", "0.1 ETH · \$0.1")
        waitFor(30) { list().containsAll(synced) }
        // Filtering keeps the list's order, so this also checks that the rows appear in this
        // order; the full list is the failure message.
        assertEquals(list().toString(), synced, list().filter { it in synced })

        activity.findViewById<View>(R.id.history_tab).performClick()
        val received = listOf("Receiving  +0.0004 BTC", "Receiving  +0.025 LTC", "Receiving  +0.007 BCH", "Receiving  +30 DOGE",
            "Receiving  +1 XDC", "Receiving  +0.1 ETH")
        var rows = emptyList<String>()
        // Rows are re-read on each try; orEmpty turns a missing fragment or list into an empty
        // list so the wait continues.
        waitFor(30) { rows = activity.shown<HistoryFragment>()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty(); rows.containsAll(received) }
        // Unlike the feed check, containsAll ignores order and any extra rows.
        assertTrue(rows.toString(), rows.containsAll(received))
    }

    /** The send screen for [walletId] from the main screen: [amount] typed for [to], Send, Confirm; returns the fee it showed and the sent hash. */
    private fun sendFromTheScreen(walletId: String, to: String, amount: String): Pair<String, String> {
        // Gives the hosting activity and the send fragment's view for the wallet.
        val (activity, view) = openSendScreen(walletId)
        // The amount is typed first; the fee label is read only once it is filled in.
        view.findViewById<EditText>(R.id.et_crypto).setText(amount)
        repeat(5) { waitFor { view.text(R.id.fee_label).isNotEmpty() } }
        // This is the fee text shown before sending, which is what each test compares with the
        // node's fee.
        val fee = view.text(R.id.fee_label)
        view.findViewById<EditText>(R.id.et_address).setText(to)
        // The Send button sits inside the included_currency layout, which is why it is looked up
        // through it.
        view.findViewById<View>(R.id.included_currency).findViewById<View>(R.id.button).performClick()
        var sheet: View? = null
        // The confirm sheet is found by its class name used as the fragment tag.
        repeat(5) { waitFor { sheet = activity.supportFragmentManager.findFragmentByTag(SendConfirmFragment::class.java.name)?.view; sheet != null } }
        val confirm = sheet!!
        confirm.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
        // The hash label fills after the broadcast; the hash is what the tests use to ask the node
        // for the real fee.
        repeat(5) { waitFor { confirm.text(R.id.tv_hash).isNotEmpty() } }
        val hash = confirm.text(R.id.tv_hash)
        confirm.findViewById<View>(R.id.primary_button).performClick()
        // The method returns only once SendFragment is gone, so the screen has finished its send
        // before the caller checks the node.
        repeat(5) { waitFor { activity.supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) == null } }
        return fee to hash
    }

    /**
     * Reads a TextView's current text as a String.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** What the node took as the fee of the transaction [txid] (inputs less outputs), in coins of 8 decimals. */
    private fun BtcNode.feeOf(txid: String): String = transaction(txid).let { tx ->
        BigDecimal.valueOf(tx.inputs.sumOf { it.value } - tx.outputs.sumOf { it.value }, 8).stripTrailingZeros().toPlainString()
    }

    @Test
    fun aLitecoinSendFromTheSendScreenIsBroadcastWithTheShownFee() {
        val (ltc) = stored(coinRow("ltc", "Litecoin", "LTC", 8, "ltc"))
        val gateway = App.appComponent.litecoinGatewayProvider.get()
        // A receiver built from twenty bytes of 4, distinct from the wallet's own derived address.
        val friend = nodes.ltc.p2wpkhAddress(ByteArray(20) { 4 })
        val wallet = runBlocking(Dispatchers.IO) {
            // 5_000_000 at 8 decimals is 0.05 LTC, enough for the 0.03 sent plus its fee.
            nodes.ltc.fund(nodes.ltc.p2wpkhAddress(keyHash("84'/2'/0'", 0)), 5_000_000)
            // The wallet is synced before the screen opens, so the send screen starts from the
            // funded balance.
            gateway.addToWallet(ltc, 0, AddressType.P2WPKH).also { gateway.syncWallet(it) }
        }
        val (fee, hash) = sendFromTheScreen(wallet.id, friend, "0.03")
        // 0.03 LTC at 8 decimals is 3_000_000, and it arrives whole, since the fee is taken from
        // the change.
        assertEquals(3_000_000L, nodes.ltc.balance(friend))
        // feeOf subtracts output values from input values and scales by 8 decimals, so a
        // difference of 14_100 would print "0.000141"; the shown label must match this exactly.
        assertEquals("Fee: ${nodes.ltc.feeOf(hash)} LTC", fee)
    }

    @Test
    fun aDogecoinSendFromTheSendScreenIsBroadcastWithTheShownFee() {
        val (doge) = stored(coinRow("doge", "Dogecoin", "DOGE", 8, "doge"))
        val gateway = App.appComponent.dogeGatewayProvider.get()
        val friend = nodes.doge.p2pkhAddress(ByteArray(20) { 5 })
        val wallet = runBlocking(Dispatchers.IO) {
            // 10_000_000_000 at 8 decimals is 100 DOGE.
            nodes.doge.fund(nodes.doge.p2pkhAddress(keyHash("44'/3'/0'", 0)), 10_000_000_000)
            gateway.createWallet(doge, 0).also { gateway.syncWallet(it) }
        }
        // The wallet's receive address (as the root's repository hands it out) is the funded one.
        assertEquals(nodes.doge.p2pkhAddress(keyHash("44'/3'/0'", 0)), App.appComponent.walletsRepositoryProvider.get().getAddress(wallet).blockingGet())
        val (fee, hash) = sendFromTheScreen(wallet.id, friend, "25")
        // 25 DOGE at 8 decimals is 2_500_000_000.
        assertEquals(2_500_000_000L, nodes.doge.balance(friend))
        assertEquals("Fee: ${nodes.doge.feeOf(hash)} DOGE", fee)
    }

    @Test
    fun aBitcoinCashSendFromTheSendScreenIsBroadcastWithTheShownFee() {
        val (bch) = stored(coinRow("bch", "Bitcoin Cash", "BCH", 8, "bch"))
        val gateway = App.appComponent.bitcoinCashGatewayProvider.get()
        val friend = nodes.bch.p2pkhAddress(ByteArray(20) { 6 })
        val wallet = runBlocking(Dispatchers.IO) {
            // 1_000_000 at 8 decimals is 0.01 BCH, and the 0.004 sent arrives as 400_000.
            nodes.bch.fund(nodes.bch.p2pkhAddress(keyHash("44'/145'/0'", 0)), 1_000_000)
            gateway.addToWallet(bch, 0, AddressType.P2PKH).also { gateway.syncWallet(it) }
        }
        val (fee, hash) = sendFromTheScreen(wallet.id, friend, "0.004")
        assertEquals(400_000L, nodes.bch.balance(friend))
        assertEquals("Fee: ${nodes.bch.feeOf(hash)} BCH", fee)
    }

    @Test
    fun anXdcSendFromTheSendScreenIsBroadcastOnChain50WithTheShownFee() {
        // Signs in directly because XDC is added by id and needs no stored asset row.
        SignedInAccount.signIn(seed)
        val root = App.appComponent
        val gateway = root.renleLixGatewayProvider.get()
        // An "xdc" prefix plus 40 hex characters; the node is queried for it in its "0x" form
        // below.
        val friend = "xdc" + "44".repeat(20)
        val wallet = runBlocking(Dispatchers.IO) {
            gateway.addWithKeyStore("xdc", 0).also {
                nodes.xdc.fund("0x" + gateway.getXdcAddress().removePrefix("xdc"), BigInteger.TEN.pow(18))
                // The wallet is synced by an XdcWalletSyncer built here from the gateway and the
                // root's price gateway, not through the repository.
                app.wallet.sync.XdcWalletSyncer(app.wallet.sync.RenleLixPriceGateways(gateway, root.priceGatewayProvider.get())).syncWallet(it)
            }
        }
        val (fee, _) = sendFromTheScreen(wallet.id, friend, "0.25")
        // 10^18 / 4 wei is 0.25 XDC, the amount typed on the screen.
        assertEquals(BigInteger.TEN.pow(18) / BigInteger.valueOf(4), nodes.xdc.balance("0x" + "44".repeat(20)))
        // 21,000 gas at the node's 20 gwei.
        assertEquals("Fee: 0.00042 XDC", fee)
    }
}
