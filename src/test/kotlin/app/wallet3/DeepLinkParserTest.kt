/*
 * Builds intents for DeepLinkParser and compares the DeepLinkAction that call() returns. Push
 * intents carry string extras in a Bundle under "deeplink_data". Link intents set a URI plus the
 * "deeplink_with_scheme" flag. The parser gets a WalletControllerRef taken from the main-screen
 * presenter after a signed-in account's database is opened.
 */
package app.wallet3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.di2.mainScreenPresenter
import io.noone.androidwallet.App
import testkit.SignedInAccount

/** The launch intent's deep link as the main screen reads it: push extras (maybe nested under deeplink_data) or a VIEW link. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    /**
     * Lazy, so the database is opened when a test first parses an intent, not when the class is
     * constructed.
     */
    private val ref by lazy {
        SignedInAccount.openDatabase()
        WalletControllerRef(App.appComponent.mainScreenPresenter().walletControllerRef)
    }

    private fun parse(intent: Intent): DeepLinkAction = DeepLinkParser(intent, ref).call()

    private fun push(vararg extras: Pair<String, String>) = Intent().putExtra("deeplink_data", Bundle().apply {
        extras.forEach { (key, value) -> putString(key, value) }
    })

    private fun link(uri: String) = Intent().setData(Uri.parse(uri)).putExtra("deeplink_with_scheme", true)

    @Test
    fun pushesAndLinksGiveTheirActions() {
        // A transaction push carries both hash and asset_id; without asset_id the same push gives
        // Unknown.
        assertEquals(DeepLinkAction.ShowTransaction("0xab", "eth"), parse(push("type_id" to "transaction", "hash" to "0xab", "asset_id" to "eth")))
        assertEquals(DeepLinkAction.PriceAlert, parse(push("type_id" to "price-alert")))
        assertEquals(DeepLinkAction.ShowBuy("usd", "btc", "50"), parse(link("app://buy?from=usd&to=btc&amount=50")))
        // Query parameters the link leaves out come back as empty strings.
        assertEquals(DeepLinkAction.ShowExchange("btc", "", ""), parse(link("app://exchange?from=btc")))
        // A wc: URI is handed on whole, query included.
        assertEquals(DeepLinkAction.WalletConnect("wc:abc@2?relay-protocol=irn"), parse(link("wc:abc@2?relay-protocol=irn")))
    }

    @Test
    fun incompleteOrHandledIntentsOpenNothing() {
        assertEquals(DeepLinkAction.Unknown, parse(Intent()))
        assertEquals(DeepLinkAction.Unknown, parse(push("type_id" to "transaction", "hash" to "0xab")))
        assertEquals(DeepLinkAction.Unknown, parse(link("app://link")))
        // The same link with a url, once marked is_handled, opens nothing.
        assertEquals(DeepLinkAction.Unknown, parse(link("app://link?url=https://example.org").putExtra("is_handled", true)))
    }
}
