/*
 * Checks the live-events socket that the root builds: it signs in as the stored account and turns
 * the server's pushes into typed events. After two coin rows are stored, test observers are
 * attached to four of the socket's streams before initialize, so no push is lost. The server then
 * sends a balance update, a public-key request, a confirmed transaction and an exchange update,
 * and the test checks one event on each stream.
 */
package app.wallet.connection

import app.model2.BalanceUpdateModel
import app.transactions.OrderType
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import java.math.BigInteger

/** The live-events socket as the root builds it: it signs in as the stored wallet and relays the backend's pushes (a confirmed
 * transaction as its stored asset, an exchange order with both assets). */
@RunWith(RobolectricTestRunner::class)
class LiveEventsSocketTest {
    @get:Rule
    val servers = StandInServers()
    /**
     * Delegates to the rule's socket server on each access.
     */
    private val server get() = servers.socket

    @Test
    fun signsInAsTheWalletAndRelaysItsBalanceTransactionExchangeAndPublicKeyEvents() = runBlocking(Dispatchers.IO) {
        val db = SignedInAccount.signIn()
        db.assetDao.insertAll(arrayListOf(coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT"),
            coinRow("doge", "Dogecoin", "DOGE", 8, "DOGE", sorting = 1)))
        val socket = App.appComponent.sdkComponentProvider.get()
        // Each test() observer records values from the moment it is attached, which is why all
        // four are attached before initialize.
        val balances = socket.observeBalance().test()
        val keyRequests = socket.observePublicKeysRequests().test()
        val confirmed = socket.observeExchanges().test()
        val orders = socket.observeWallets().test()

        socket.initialize().blockingAwait()
        // The pushes below are sent only after the sign-in as "u-1" is seen, or they could arrive
        // before the socket listens.
        assertTrue(server.awaitSignIn("u-1", 10_000))
        // One balance is parseable and one is not; the expected model keeps only the "btc" entry,
        // so an unparseable amount is dropped while the rest of the update still goes through.
        server.balanceUpdated("u-1", 7, mapOf("btc" to "150000", "eth" to "not a number"))
        server.requestPublicKeys("u-1")
        server.transactionConfirmed("u-1", "btc_segwit", "ab01")
        server.exchangeUpdated("u-1", "o-9", "btc_segwit", "0.01", "doge", "2500", "finished", "250000", "ab02", "cd03", "2026-12-01T10:00:00Z")

        balances.awaitCount(1)
        assertEquals(BalanceUpdateModel(7, arrayListOf(BalanceUpdateModel.Balance("btc", BigInteger.valueOf(150_000)))), balances.values().single())
        keyRequests.awaitCount(1)
        assertEquals(1, keyRequests.values().size)
        confirmed.awaitCount(1)
        // The confirmed transaction is matched to the stored btc_segwit coin row by its asset id.
        assertEquals("btc_segwit", confirmed.values().single().asset.identifier)
        orders.awaitCount(1)
        val order = orders.values().single()
        // The order id lands in walletId, the symbols come from the two stored coin rows, and the
        // receive hash is the last of the two hashes pushed.
        assertEquals(listOf("o-9", "BTC", "DOGE", "cd03"), listOf(order.walletId, order.send.symbol, order.receive.symbol, order.receive.hash.value))
        assertEquals(OrderType.FINISHED, order.type)
    }
}
