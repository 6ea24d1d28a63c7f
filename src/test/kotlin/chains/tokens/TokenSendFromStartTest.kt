package chains.tokens

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.exchange4.SendFragment
import app.history.HistoryFragment
import app.rx3.SendConfirmFragment
import app.testing.texts
import app.testing.waitFor
import app.ton.data.AddressEncoder
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proxy.SolNode
import proxy.TonNode
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openSendScreen
import testkit.shown

/**
 * Sends of Solana (SOL and an SPL token) and of a TON jetton from the program's start: the action sheet's Send for the wallet,
 * the node's fee shown, a receiver and an amount typed, Send, the confirm sheet's Confirm; the node applies what was signed,
 * and the History tab lists the send once the wallet is synced again.
 */
@RunWith(RobolectricTestRunner::class)
class TokenSendFromStartTest {
    @get:Rule
    val servers = StandInServers()
    private val proxy get() = servers.backend

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Types [address] and [amount], taps Send, then Confirm on the sheet, and waits for the hash of the sent transaction. */
    private fun MainActivity.send(view: View, address: String, amount: String) {
        view.findViewById<EditText>(R.id.et_address).setText(address)
        view.findViewById<EditText>(R.id.et_crypto).setText(amount)
        view.findViewById<View>(R.id.included_currency).findViewById<View>(R.id.button).performClick()
        var sheet: View? = null
        repeat(5) { waitFor { sheet = supportFragmentManager.findFragmentByTag(SendConfirmFragment::class.java.name)?.view; sheet != null } }
        sheet!!.findViewById<View>(R.id.content_binding).findViewById<View>(R.id.button).performClick()
        repeat(5) { waitFor { sheet!!.text(R.id.tv_hash).isNotEmpty() } }
        sheet!!.findViewById<View>(R.id.primary_button).performClick()
        repeat(5) { waitFor { supportFragmentManager.findFragmentByTag(SendFragment::class.java.name) == null } }
    }

    private fun View.fee(): String { repeat(5) { waitFor { text(R.id.fee_label).isNotEmpty() } }; return text(R.id.fee_label) }

    @Test
    fun aSolSendAndAnSplTokenSendFromTheSendScreenAreAppliedByTheCluster() {
        val db = SignedInAccount.signIn()
        val root = App.appComponent
        val solana = root.solanaGatewayProvider.get()
        val mint = "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9"
        val friend = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"
        val usdc = coinRow("usdc", "USD Coin", "USDC", 6, "sol", "Solana").copy(contract = mint, category = "token", parentAssetId = "sol")
        val (me, wallet, token) = runBlocking(Dispatchers.IO) {
            val sol = coinRow("sol", "Solana", "SOL", 9, "sol")
            db.assetDao.insertAll(arrayListOf(sol, usdc))
            val me = solana.getAddress()
            proxy.sol.fund(me, 2_000_000_000)
            proxy.sol.fundToken(me, mint, 5_000_000)
            val wallet = solana.createWallet(AppStorage.toAsset(sol), 0)
            val token = solana.createTokens(listOf(AppStorage.toAsset(usdc) to 1)).single()
            root.dataStoreProvider.get().syncWallet(wallet)
            Triple(me, wallet, token)
        }

        val (activity, view) = openSendScreen(wallet.id)
        assertEquals("Balance: 2 SOL", view.text(R.id.balance_label))
        assertEquals("Fee: 0.000005 SOL", view.fee())
        // The sync skips a wallet synced in the last 10 s and the node's transfers are kept 30 s (FetchTransactionsJob):
        // the send is made 26 s after the wallet's sync, the resync 5 s later.
        val synced = runBlocking { solana.getWallets().single().lastSyncTime }
        while (System.currentTimeMillis() - synced < 26_000) Thread.sleep(200)
        activity.send(view, friend, "0.5")
        repeat(5) { waitFor { proxy.sol.balance(friend) != 0L } }
        assertEquals(500_000_000L, proxy.sol.balance(friend))
        assertEquals(1_500_000_000L - SolNode.FEE_PER_SIGNATURE, proxy.sol.balance(me))
        // The sending wallet is synced again after the send: the History tab lists the send as the cluster recorded it.
        activity.findViewById<View>(R.id.history_tab).performClick()
        val rows = { activity.shown<HistoryFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.texts().orEmpty() }
        repeat(3) { waitFor(10) { "Sent  -0.5 SOL" in rows() } }
        assertTrue(rows().toString(), "Sent  -0.5 SOL" in rows())

        val (tokenActivity, tokenView) = openSendScreen(token.serialize())
        assertEquals("Balance: 5 USDC", tokenView.text(R.id.balance_label))
        tokenView.fee()
        tokenActivity.send(tokenView, friend, "1.25")
        repeat(5) { waitFor { proxy.sol.tokenBalance(friend, mint) != 0L } }
        assertEquals(1_250_000L, proxy.sol.tokenBalance(friend, mint))
        assertEquals(3_750_000L, proxy.sol.tokenBalance(me, mint))
    }

    @Test
    fun aJettonSendFromTheSendScreenMovesTheJettonsAndPaysItsFeeInTon() {
        val db = SignedInAccount.signIn()
        val ton = App.appComponent.tonGatewayProvider.get()
        val master = "EQA19TJXxc8YBxZyNrzubvpd5yDvG5YSsRdNjZEGKnuySmuF"
        val code = "b5ee9c72410102010008000104c0de01000207fbbbbe04"
        val receiver = AddressEncoder(0, ByteArray(32) { 7 }).encode(bounceable = true, urlSafe = true)
        val usdt = coinRow("usdt", "Tether", "USDT", 6, "ton", "TON").copy(contract = master, category = "token", parentAssetId = "ton", tonTokenCode = code)
        proxy.ton.registerJetton(master, code)
        val (me, token) = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(coinRow("ton", "Toncoin", "TON", 9, "ton", "TON"), usdt))
            val me = ton.getAddress()
            proxy.ton.fund(me, 1_000_000_000)
            proxy.ton.fundJetton(proxy.ton.jettonWallet(me, master), 7_000_000)
            val token = ton.saveAll(listOf(AppStorage.toAsset(usdt) to 1)).single()
            // The fee is paid from the TON wallet: it is synced too.
            App.appComponent.dataStoreProvider.get().run { syncWallet(ton.getWallets().single()); syncWallet(token) }
            me to token
        }

        val (activity, view) = openSendScreen(token.serialize())
        assertEquals("Balance: 7 USDT", view.text(R.id.balance_label))
        // 0.005 TON for the transfer and 0.03 TON for the jetton wallet's work.
        assertEquals("Fee: 0.035 TON", view.fee())
        activity.send(view, receiver, "2.5")
        repeat(5) { waitFor { proxy.ton.jettonBalance(proxy.ton.jettonWallet(receiver, master)) != 0L } }
        assertEquals(2_500_000L, proxy.ton.jettonBalance(proxy.ton.jettonWallet(receiver, master)))
        assertEquals(4_500_000L, proxy.ton.jettonBalance(proxy.ton.jettonWallet(me, master)))
        // What the jetton wallet leaves of the attached 0.1 TON (less the 0.02 TON forwarded) returns to the sender.
        assertEquals(1_000_000_000L - TonNode.TRANSFER_FEE - 20_000_000L - TonNode.JETTON_FEE, proxy.ton.balance(me))
    }
}
