/*
 * Stores a credential with a fixed 64-byte seed and a mnemonic, an ADA coin row, and a token row
 * under it. It builds the ADA wallet through the Cardano gateway and saves a token balance of 10
 * keyed by the token's contract. The token read back from the gateway and the gateway's address
 * are both taken before the main screen opens. A receive event for the token then opens the
 * receive fragment, whose list must show exactly one address row, equal to the gateway's.
 */
package cardano

import androidx.recyclerview.widget.RecyclerView
import app.event.UiEvent
import app.receive.ReceiveFragment
import app.testing.waitFor
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.shownTexts
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The receive screen of a Cardano token: its address is the ADA account's, as the first commit's CardanoWalletClient derives it
 * (its key chains from the phrase, the current ADA wallet, CardanoAddressBuilder), the same base address the gateway scans.
 */
@RunWith(RobolectricTestRunner::class)
class CardanoReceiveTest {

    @Test
    fun aCardanoTokensReceiveScreenShowsTheAdaAccountsAddress() {
        val db = SignedInAccount.openDatabase()
        // Subscribed on the IO scheduler and awaited, so the credential is stored before the
        // gateway creates the wallet.
        db.credentialDao.insertCredential(UserProfile(profileEmail = "ann@example.org", seed = Seed(ByteArray(64) { it.toByte() }),
            mnemonic = "test walk nut penalty hip pave soap entry language right filter choice", alias = "Main", userId = "u-1",
            pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO)).subscribeOn(Schedulers.io()).blockingAwait()
        val ada = coinRow("ada", "Cardano", "ADA", 6, "ada", "ADA")
        // The token row copies the ADA row and changes only its id, names, category, parent and
        // contract.
        val hosky = ada.copy(id = "hosky", name = "Hosky", shortName = "HOSKY", category = "token", parentAssetId = "ada",
            contract = "a0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c235484f534b59")
        val gateway = App.appComponent.cardanoGatewayProvider.get()
        val (token, address) = runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(ada, hosky))
            gateway.saveTokens(gateway.createWallet(AppStorage.toAsset(ada), 0), mapOf(hosky.contract to BigInteger.TEN), 1L)
            // single() requires that the gateway reports exactly one token.
            gateway.observeTokens().first().single() to gateway.getAddress()
        }
        val activity = openMainScreen(R.id.token_tab)

        // Opens the receive screen through the activity's message handling with the token's id.
        activity.handleMessage(UiEvent.ReceiveClicked(token.id))
        var rows = emptyList<String>()
        waitFor {
            // The receive fragment is found by the tag equal to its class name.
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            rows = screen?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty()
            // Waits until a row starts with addr1, the prefix of Cardano mainnet addresses.
            rows.any { it.startsWith("addr1") }
        }
        assertTrue(address.startsWith("addr1"))
        // Exactly one address row may show, and it must be the gateway's address, so the screen
        // and the gateway agree.
        assertEquals(listOf(address), rows.filter { it.startsWith("addr1") })
    }
}
