package app.wallet.connection

import app.model2.BalanceUpdateModel
import db.DbAsset
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import java.math.BigInteger

/** The live-events socket as the root builds it: it signs in as the stored wallet and relays the backend's pushes (a confirmed
 * transaction as its stored asset). */
@RunWith(RobolectricTestRunner::class)
class LiveEventsSocketTest {
    private val server = LiveEventsServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun signsInAsTheWalletAndRelaysItsBalanceTransactionAndPublicKeyEvents() = runBlocking(Dispatchers.IO) {
        System.setProperty("wallet.socket.url", server.baseUrl())
        val db = SignedInAccount.signIn()
        db.assetDao.insertAll(arrayListOf(DbAsset(1, "btc_segwit", "Bitcoin", "BTC", 8, "", "BTC_SEGWIT", "coin", null, null, 0, false,
            null, null, null, null, null, null, "", "active", "Bitcoin", null)))
        val socket = App.appComponent.sdkComponentProvider.get()
        val balances = socket.observeBalance().test()
        val keyRequests = socket.observePublicKeysRequests().test()
        val confirmed = socket.observeExchanges().test()

        socket.initialize().blockingAwait()
        assertTrue(server.awaitSignIn("u-1", 10_000))
        server.balanceUpdated("u-1", 7, mapOf("btc" to "150000", "eth" to "not a number"))
        server.requestPublicKeys("u-1")
        server.transactionConfirmed("u-1", "btc_segwit", "ab01")

        balances.awaitCount(1)
        assertEquals(BalanceUpdateModel(7, arrayListOf(BalanceUpdateModel.Balance("btc", BigInteger.valueOf(150_000)))), balances.values().single())
        keyRequests.awaitCount(1)
        assertEquals(1, keyRequests.values().size)
        confirmed.awaitCount(1)
        assertEquals("btc_segwit", confirmed.values().single().asset.identifier)
    }
}
