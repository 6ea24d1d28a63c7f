package tokendetails

import androidx.recyclerview.widget.RecyclerView
import app.mainscreen.MainFeedFragment
import app.testing.waitFor
import db.DbAsset
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.openMainScreen
import testkit.row
import testkit.shown
import testkit.shownTexts
import testkit.signInWithTronWallet

/** Signs in with a TRON wallet and a USDT (TRC-20) token, opens the main screen and taps the token's Wallet-tab row: the activity,
 * the texts of the token's Details list, and the TRON address. */
fun openTokenDetails(): Triple<MainActivity, () -> List<String>, String> {
    val tron = signInWithTronWallet()
    val usdt = DbAsset(1, "usdt", "Tether", "USDT", 6, "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "trx", "token", null, null, 1, false,
        null, null, null, null, null, null, "trx", "active", "Tron", null)
    runBlocking(Dispatchers.IO) {
        tron.db.assetDao.insertAll(arrayListOf(usdt))
        App.appComponent.tronGatewayProvider.get().createTokens(listOf(AppStorage.toAsset(usdt) to 1))
    }
    val activity = openMainScreen(R.id.token_tab)
    val rows = { activity.shown<MainFeedFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_main_feed) }
    waitFor { activity.shown<MainFeedFragment>() != null && rows().shownTexts().any { it.startsWith("Tether") } }
    rows().row(rows().shownTexts().first { it.startsWith("Tether") }).performClick()
    val details = { activity.shown<WalletScreen>()?.requireView()?.findViewById<RecyclerView>(R.id.recycler_view)?.shownTexts().orEmpty() }
    return Triple(activity, details, tron.address)
}

/** A TRC-20 token's Wallet-tab row opens the token's own details, not those of the TRON wallet it lives under. */
@RunWith(RobolectricTestRunner::class)
class TokenDetailsTest {

    @Test
    fun aTokenRowOpensTheTokensDetails() {
        val (_, details) = openTokenDetails()
        waitFor { details().any { it.endsWith(" USDT") || it.endsWith(" TRX") } }
        assertEquals(listOf("0 USDT"), details().filter { it.endsWith(" USDT") || it.endsWith(" TRX") })
    }
}
