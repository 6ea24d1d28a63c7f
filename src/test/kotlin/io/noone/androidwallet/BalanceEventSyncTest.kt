package io.noone.androidwallet

import android.os.Looper
import app.navigation.MainNavigationFragment
import backend.AssetsNode
import backend.RatesNode
import hdwallet.AddressChain
import hdwallet.Chain
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.runBlocking
import livesocket.LiveEventsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proxy.ProxyServer
import testkit.SignedInAccount
import wallet.doge.ChainOptions
import java.math.BigInteger

/** The main screen's model: a balance event of the live-events socket syncs the wallets of that asset from their node. */
@RunWith(RobolectricTestRunner::class)
class BalanceEventSyncTest {
    private val seed = ByteArray(64) { (it * 5).toByte() }
    private val proxy = ProxyServer.start(0).also {
        it.register("rates", RatesNode())
        it.register("assets", AssetsNode())
    }
    private val socket = LiveEventsServer.start(0)

    @After
    fun stop() {
        proxy.stop()
        socket.stop()
    }

    @Test
    fun aBalanceEventSyncsTheWalletOfItsAsset() {
        System.setProperty("wallet.proxy.url", proxy.baseUrl())
        System.setProperty("wallet.socket.url", socket.baseUrl())
        SignedInAccount.signIn(seed)
        val root = App.appComponent
        runBlocking { root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(StartTest.waitForScreen(activity) is MainNavigationFragment)
        assertTrue(socket.awaitSignIn("u-1", 10_000))

        val receive = proxy.doge.p2pkhAddress(Chain.childAt(Chain.fromSeed(seed, "44'/3'/0'").child(AddressChain.RECEIVE), 0).hash)
        proxy.doge.fund(receive, 4_000_000_000)
        socket.balanceUpdated("u-1", 0, mapOf("doge" to "4000000000"))

        val wallets = root.walletsRepositoryProvider.get().observeAllWallets()
        var balance: BigInteger? = null
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            balance = wallets.blockingFirst().single().availableBalance
            if (balance == BigInteger.valueOf(4_000_000_000)) return@repeat
            Thread.sleep(20)
        }
        assertEquals(BigInteger.valueOf(4_000_000_000), balance)
    }
}
