/*
 * Robolectric tests that sign in a wallet, open the main screen on its token tab and hand the
 * activity a receive click for a wallet or token id. Each then polls for the receive fragment,
 * found by its class name as tag, until its list shows the expected content. The first test checks
 * the chain name and address rows. The other two store chain rows in asset_appearance, insert
 * token rows and create the tokens through each chain's gateway. They then check that the token
 * card shows the secondary icon and that the token's appearance holds the chain's stored colours.
 */
package app.receive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.event.UiEvent
import app.media.ImageUrls
import app.transaction3.EvmWallet
import app.testing.waitFor
import app.wallet10.Wallet
import db.DbAsset
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppStorage
import testkit.SignedInAccount
import testkit.coinRow
import testkit.openMainScreen
import testkit.shownTexts
import testkit.signInWithTronWallet
import tron.data.TronDataGateway
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The action sheet's Receive for a TRON wallet: the receive screen shows the wallet, its address (with the QR code) and Share.
 * A token's card (TRC-20, SPL, jetton, ERC-20, Cardano) also shows its chain's icon, and the token takes the chain's stored colours.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveScreenTest {

    @Test
    fun theReceiveScreenShowsTheWalletsAddress() {
        val account = signInWithTronWallet()
        val me = account.address
        val activity = openMainScreen(R.id.token_tab)

        // What the sheet's Receive row hands up for the wallet.
        activity.handleMessage(UiEvent.ReceiveClicked(account.walletId))
        // Declared outside the poll so that the texts from the last poll are still there for the
        // assertion after the wait.
        var rows = emptyList<String>()
        waitFor {
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            // A missing fragment, view or list gives an empty list, so the poll keeps retrying
            // instead of failing on null; blank texts are dropped.
            rows = screen?.view?.findViewById<RecyclerView>(R.id.list)?.shownTexts().orEmpty().filter { it.isNotBlank() }
            rows.contains(me)
        }
        // Filtering to the two expected texts also checks their order and count: "Tron" once, then
        // the address once, with any other rows ignored.
        assertEquals(listOf("Tron", me), rows.filter { it == "Tron" || it == me })
    }

    @Test
    fun aTrc20TokensReceiveCardShowsItsChainsIconAndTheTokenTakesTheChainsColours() {
        val account = signInWithTronWallet()
        // The test uses the gateway as TronDataGateway for createTokens and, later, getTokens.
        val tron = App.appComponent.tronGatewayProvider.get() as TronDataGateway
        val token = runBlocking(Dispatchers.IO) {
            // The seven positional values map into the appearance that the test asserts at its
            // end: the stored pair 45, 1 becomes AssetColors(1, 45, [2, 3]), with the two numbers
            // swapped, and 90, 4, "[5]" becomes AssetColors(4, 90, [5]).
            account.db.openHelper.writableDatabase.execSQL("INSERT INTO asset_appearance VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf("trx", 45, 1, "[2,3]", 90, 4, "[5]"))
            // The coin row becomes a token: it gets a contract, the "token" category, and
            // parentAssetId "trx", which points at the chain whose appearance row was just stored.
            val usdt = coinRow("usdt", "Tether", "USDT", 6, "trx", "Tron").copy(contract = "TUsdtContract", category = "token", parentAssetId = "trx")
            account.db.assetDao.insertAll(arrayListOf(usdt))
            // single() asserts that exactly one wallet came back and returns it; the 1 in the pair
            // is passed through as given.
            tron.createTokens(listOf(AppStorage.toAsset(usdt) to 1)).single()
        }
        val activity = openMainScreen(R.id.token_tab)

        // Unlike the first test, the click carries the token wallet's id, not the account's
        // walletId.
        activity.handleMessage(UiEvent.ReceiveClicked(token.id))
        var icon: View? = null
        waitFor {
            val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
            // The icon is searched inside the list, so it stays null until the card has been
            // bound.
            icon = screen?.view?.findViewById<RecyclerView>(R.id.list)?.findViewById(R.id.secondary_icon)
            icon?.visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, icon!!.visibility)
        // The expected appearance names the chain id "trx" and the token's asset id "usdt", read
        // back from the gateway rather than from the screen.
        assertEquals(AssetAppearance(AssetColors(1, 45, listOf(2, 3)), AssetColors(4, 90, listOf(5)), "trx", "usdt"),
            runBlocking { tron.getTokens().single().assetAppearance })
    }

    /** Each chain's stored logos and colours (asset_appearance, its foregrounds numbers as stored) reach its token's card. */
    @Test
    fun splJettonErc20AndCardanoTokensReceiveCardsShowTheirChainsIconAndTheTokensTakeTheChainsColours() {
        // Opens the signed-in database directly and writes the credential row with a fixed 64-byte
        // seed (bytes 0 to 63). blockingAwait makes sure the row exists before any gateway below
        // runs.
        val db = SignedInAccount.openDatabase()
        db.credentialDao.insertCredential(UserProfile(profileEmail = "ann@example.org", seed = Seed(ByteArray(64) { it.toByte() }),
            mnemonic = "test walk nut penalty hip pave soap entry language right filter choice", alias = "Main", userId = "u-1",
            pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO)).subscribeOn(Schedulers.io()).blockingAwait()
        val root = App.appComponent
        // Builds a coin row with 9 decimals whose light and dark logos are named after its id. The
        // test later expects these names as each token's additionalIcons.
        fun coin(id: String, name: String, symbol: String, chain: String) =
            coinRow(id, name, symbol, 9, id, chain).copy(lightLogo = "$id-light", darkLogo = "$id-dark")
        // Copying the chain's row keeps its logos, so the token inherits them. Only the id, names,
        // contract and category change, and parentAssetId is set to the chain's id.
        fun token(id: String, contract: String, chain: DbAsset) =
            chain.copy(id = id, name = "Token $id", shortName = id.uppercase(), contract = contract, category = "token", parentAssetId = chain.id)
        // Built by its full constructor rather than by coin(); its positional "eth-dark" and
        // "eth-light" logos are what the test later expects as ImageUrls("eth-light", "eth-dark").
        val eth = DbAsset(1, "eth", "Ethereum", "ETH", 18, "", "evm", "coin", null, null, 0, false, 1, "ethereum", "eth-dark", "eth-light",
            "ETH", "Ethereum", "", "active", "ethereum", null)
        val (sol, ton, ada) = listOf(coin("sol", "Solana", "SOL", "Solana"), coin("ton", "Toncoin", "TON", "TON"), coin("ada", "Cardano", "ADA", "ADA"))
        val spl = token("usdc", "EPjFWj5AvqHgaM1Z4PxWZ4d6Hba1SF4eXdrYmRxEvgQ9", sol)
        val jetton = token("jusdt", "EQCxE6mUtQJKFnGfaROTKOt1lZbDiiX1kCixRv7Nw2Id_sDs", ton).copy(tonTokenCode = "code")
        // 20 repetitions of "88" give 40 hex digits after the prefix.
        val erc20 = token("usdt", "0x" + "88".repeat(20), eth)
        val hosky = token("hosky", "a0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c235484f534b59", ada)
        val tokens = runBlocking(Dispatchers.IO) {
            // The index gives each chain distinct numbers in the order sol 0, ton 1, eth 2, ada 3.
            // For example, eth is stored as 12, 22, "[1]", 32, 42, "[2]" and is expected back as
            // AssetColors(22, 12, [1]) and AssetColors(42, 32, [2]).
            listOf("sol", "ton", "eth", "ada").forEachIndexed { i, chain ->
                db.openHelper.writableDatabase.execSQL("INSERT INTO asset_appearance VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf(chain, 10 + i, 20 + i, "[1]", 30 + i, 40 + i, "[2]"))
            }
            db.assetDao.insertAll(arrayListOf(sol, ton, eth, ada, spl, jetton, erc20, hosky))
            root.solanaGatewayProvider.get().createTokens(listOf(AppStorage.toAsset(spl) to 1))
            root.tonGatewayProvider.get().saveAll(listOf(AppStorage.toAsset(jetton) to 2))
            // The Ethereum wallet with chainId 1 is added first, then the ERC-20 token in its own
            // batch.
            root.evmGatewayProvider.get().run {
                addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 3, assetId = "eth", address = "",
                    lightIconUrl = "", darkIconUrl = "", chainId = 1, familyName = "ETH"))
                addBatch(listOf(AppStorage.toAsset(erc20) to 4))
            }
            // The Cardano token is saved against a wallet created from the ada asset, with the
            // token's contract mapped to a quantity of ten.
            root.cardanoGatewayProvider.get().run { saveTokens(createWallet(AppStorage.toAsset(ada), 5), mapOf(hosky.contract to BigInteger.TEN), 1L) }
            // The order must match the chain list used in the assertions (sol, ton, eth, ada).
            // first() takes the current emission, and single() asserts one token per chain.
            listOf<Wallet>(root.solanaGatewayProvider.get().observeTokens().first().single(), root.tonGatewayProvider.get().observeTokens().first().single(),
                root.evmGatewayProvider.get().observeTokens().first().single(), root.cardanoGatewayProvider.get().observeTokens().first().single())
        }
        val activity = openMainScreen(R.id.token_tab)

        // Holds the fragment that the previous token already passed with, so each iteration waits
        // for a new ReceiveFragment instance.
        var shown: ReceiveFragment? = null
        tokens.forEachIndexed { i, token ->
            val chain = listOf("sol", "ton", "eth", "ada")[i]
            assertEquals(ImageUrls("$chain-light", "$chain-dark"), token.additionalIcons)
            assertEquals(AssetAppearance(AssetColors(20 + i, 10 + i, listOf(1)), AssetColors(40 + i, 30 + i, listOf(2)), chain, token.assetId),
                token.assetAppearance)
            activity.handleMessage(UiEvent.ReceiveClicked(token.id))
            var icon: View? = null
            waitFor {
                val screen = activity.supportFragmentManager.findFragmentByTag(ReceiveFragment::class.java.name) as? ReceiveFragment
                // The identity check (!==) skips the previous token's screen, which may still be
                // attached and already show a visible icon.
                icon = screen?.takeIf { it !== shown }?.view?.findViewById<RecyclerView>(R.id.list)?.findViewById(R.id.secondary_icon)
                (icon?.visibility == View.VISIBLE).also { if (it) shown = screen }
            }
            // The token's short name, for example "USDC", names the failing chain in the assertion
            // message.
            assertEquals(token.shortName, View.VISIBLE, icon!!.visibility)
        }
    }
}
