package io.noone.androidwallet

import address.AddressType
import app.asset4.CoinType
import app.navigation.MainNavigationFragment
import app.testing.await
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import java.math.BigDecimal

/**
 * The main screen's model stores the exchange orders that the live-events socket pushes ("exchange_updated") with the
 * CEX orders of the wallets they move coins between.
 */
@RunWith(RobolectricTestRunner::class)
class CexOrderEventTest {
    @get:Rule
    val servers = StandInServers()

    @Test
    fun anExchangeOrderPushedByTheSocketIsStored() {
        val db = SignedInAccount.signIn()
        // Both assets are stored before the wallets are added; sorting = 1 places doge after the
        // default-sorted bitcoin row.
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT"),
            coinRow("doge", "Dogecoin", "DOGE", 8, "DOGE", sorting = 1))) }
        val root = App.appComponent
        runBlocking(Dispatchers.IO) {
            root.bitcoinGatewayProvider.get().addToWallet(BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit",
                description = "", family = CoinType.BTC_SEGWIT))
            root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(StartTest.waitForScreen(activity) is MainNavigationFragment)
        // The event is pushed only after the socket reports u-1 signed in; awaitSignIn returns
        // false after 10 000 ms, and then the test fails here.
        assertTrue(servers.socket.awaitSignIn("u-1", 10_000))

        // The arguments are, in order: order id, source asset and amount, target asset and amount,
        // status, rate, source and target hashes, then a timestamp; the assertions below read them
        // back in that order.
        servers.socket.exchangeUpdated("u-1", "o-9", "btc_segwit", "0.01", "doge", "2500", "finished", "250000", "ab02", "cd03", "2026-12-01T10:00:00Z")

        // subscribeOn(io) keeps the database query off the test thread; ifEmpty { null } makes
        // await keep polling until a row exists, and single() then requires exactly one.
        val stored = db.centralizedExchangeDao.observeAll().subscribeOn(Schedulers.io())
        val order = await { stored.blockingFirst().ifEmpty { null } }.single()
        assertEquals(listOf("o-9", "btc_segwit", "doge", "finished", "ab02", "cd03", "250000"),
            listOf(order.orderId, order.assetIdFrom, order.assetIdTo, order.orderStatus, order.hashFrom, order.hashTo, order.rate))
        // BigDecimal equals compares scale as well, so the amounts must come back as 0.01 and 2500
        // exactly as pushed.
        assertEquals(listOf(BigDecimal("0.01"), BigDecimal("2500")), listOf(order.amountFrom, order.amountTo))
    }
}
