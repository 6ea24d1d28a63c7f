/*
 * Checks how the main screen's model answers a "public_keys_required" request. The test signs in,
 * stores two assets, reads the account's credential id, and maps the loaded assets by their
 * cell-bytes string. After the screen's socket session is signed in, the first key request must
 * post two distinct keys for every asset to WalletsNode. After one BTC key is funded, a second
 * request must make the balance detector gateway emit exactly one detected balance.
 */
package io.noone.androidwallet

import app.navigation.MainNavigationFragment
import app.testing.await
import backend.WalletsNode
import io.noone.androidwallet.ui.mainscreen.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import java.util.concurrent.TimeUnit

/**
 * The main screen's model answers the live-events socket's "public_keys_required": the keys of every stored asset go to
 * the balance detector (the backend's update-public-keys), and a balance the backend finds on one of them comes back as
 * a detected balance.
 */
@RunWith(RobolectricTestRunner::class)
class PublicKeysRequestTest {
    /**
     * Kept as a field so the test can read the keys posted to it and fund one of them.
     */
    private val backend = WalletsNode()

    @get:Rule
    val servers = StandInServers("wallets" to backend)

    @Test
    fun theKeysOfEveryAssetArePostedAndABalanceFoundOnOneIsDetected() {
        val db = SignedInAccount.signIn()
        // Room refuses main-thread writes by default, hence Dispatchers.IO; doge gets sorting 1
        // after Bitcoin.
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT"),
            coinRow("doge", "Dogecoin", "DOGE", 8, "DOGE", sorting = 1))) }
        val account = runBlocking(Dispatchers.IO) { db.credentialDao.getIdCredential() }
        // Keyed by toCellBytes() because posted entries name their asset by that string in
        // "identificator", letting each entry be traced back to its asset.
        val assets = App.appComponent.assetsGatewayProvider.get().loadAssets().blockingGet().associateBy { it.toCellBytes() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = StartTest.waitForScreen(activity) as MainNavigationFragment
        // The request is sent through the socket, so the model must be signed in to receive it.
        assertTrue(servers.socket.awaitSignIn("u-1", 10_000))

        servers.socket.requestPublicKeys("u-1")
        // await polls until the backend holds keys for user u-1 and this credential.
        val entries = await { backend.publicKeys("u-1", account) }.map { it.asJsonObject }
        // Every asset appears, and no unknown one does.
        assertEquals(assets.keys, entries.map { it.get("identificator").asString }.toSet())
        for (entry in entries) {
            val keys = entry.getAsJsonArray("keys").map { it.asString }
            assertEquals(2, keys.size)
            assertNotEquals(keys[0], keys[1])
        }
        val btc = entries.single { assets.getValue(it.get("identificator").asString).identifier == "btc_segwit" }
        assertTrue(btc.getAsJsonArray("keys")[0].asString.startsWith("xpub"))

        // 150000000 at the 8 decimals stored for btc_segwit is 1.5, the balance asserted below;
        // 90000 comes back as the fiat balance.
        backend.fund(btc.getAsJsonArray("keys")[0].asString, "btc_segwit", "150000000", "90000")
        // A second request makes the model post again, now with a funded key.
        servers.socket.requestPublicKeys("u-1")
        val detected = screen.bottomNavPm.gatewayBundle.balanceDetectorGateway.config
        // firstElement with a 100 ms timeout turned into completion yields null when nothing
        // arrives, so await retries; empty configs are skipped, and single() requires exactly one
        // detection.
        val found = await { detected.firstElement().timeout(100, TimeUnit.MILLISECONDS).onErrorComplete().blockingGet()?.takeIf { it.isNotEmpty() } }.single()
        assertEquals(listOf("btc_segwit", "1.5", "90000", "u-1"), listOf(found.asset.identifier, found.balance, found.fiatBalance, found.walletId))
        assertEquals(account, found.accountId)
    }
}
