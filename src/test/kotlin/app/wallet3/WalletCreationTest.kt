/*
 * Fills a signed-in database with a credential, four coin asset rows and their USD prices. It then
 * builds a WalletController from the app component's wallets repository and per-chain gateways,
 * and calls fetchBalance for each asset with a sorting number. The test checks the CoinType family
 * of each wallet returned and that the repository stores each asset's wallet with the sorting that
 * was passed in.
 */
package app.wallet3

import app.asset4.CoinType
import db.AssetPrice
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.coinRow
import java.math.BigDecimal

/** The wallet controller makes an asset's wallet through its chain's gateway: TRON, XRP, DOGE and Cardano wallets from their assets. */
@RunWith(RobolectricTestRunner::class)
class WalletCreationTest {
    @Test
    fun theWalletOfEachAssetIsMadeByItsChainsGateway() {
        // A credential with a mnemonic (Cardano keys come from it).
        val db = SignedInAccount.openDatabase()
        // blockingAwait keeps the credential row written before any gateway runs.
        db.credentialDao.insertCredential(UserProfile(profileEmail = "ann@example.org", seed = Seed(byteArrayOf(1)),
            mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", alias = "Main",
            userId = "u-1", pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO)).subscribeOn(Schedulers.io()).blockingAwait()
        // The DAO calls suspend, so they run in runBlocking on the IO dispatcher, and all rows
        // exist before the controller is built.
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(
            coinRow("trx", "Tron", "TRX", 6, "trx"),
            coinRow("xrp", "Ripple", "XRP", 6, "xrp", sorting = 1),
            coinRow("doge", "Dogecoin", "DOGE", 8, "doge", sorting = 2),
            coinRow("ada", "Cardano", "ADA", 6, "ada", sorting = 3)))
            // Each of the four assets gets a USD price row alongside its catalog row.
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("xrp", "XRP", BigDecimal("0.5"), BigDecimal.ZERO))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("doge", "DOGE", BigDecimal("0.1"), BigDecimal.ZERO))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("ada", "ADA", BigDecimal("0.4"), BigDecimal.ZERO))
        }
        val root = App.appComponent
        // The gateways are passed by position, so their order has to follow the constructor's
        // parameter order.
        val controller = WalletController(root.walletsRepositoryProvider.get(), root.bitcoinGatewayProvider.get(), root.bitcoinCashGatewayProvider.get(),
            root.litecoinGatewayProvider.get(), root.renleLixGatewayProvider.get(), root.evmGatewayProvider.get(), root.tronGatewayProvider.get(),
            root.rippleGatewayProvider.get(), root.solanaGatewayProvider.get(), root.tonGatewayProvider.get(), root.dogeGatewayProvider.get(),
            root.cardanoGatewayProvider.get())
        // Keyed by identifier, which is the first coinRow argument, such as "trx".
        val assets = root.assetsGatewayProvider.get().loadAssets().blockingGet().associateBy { it.identifier }

        // The second argument, 3 to 6 across these calls, is the sorting the stored wallet must
        // carry, as the last assertion checks.
        val tron = controller.fetchBalance(assets.getValue("trx"), 3).blockingGet()
        val ripple = controller.fetchBalance(assets.getValue("xrp"), 4).blockingGet()
        val doge = controller.fetchBalance(assets.getValue("doge"), 5).blockingGet()
        val cardano = controller.fetchBalance(assets.getValue("ada"), 6).blockingGet()

        assertEquals(listOf(CoinType.TRX, CoinType.RIPPLE, CoinType.DOGE, CoinType.CARDANO),
            listOf(tron.family, ripple.family, doge.family, cardano.family))
        val stored = root.walletsRepositoryProvider.get().observeAllWallets().blockingFirst()
        // Pairs each stored wallet's assetId with its sorting, so a wallet stored with the wrong
        // number or missing fails the check.
        assertEquals(mapOf("trx" to 3, "xrp" to 4, "doge" to 5, "ada" to 6), stored.associate { it.assetId to it.sorting })
    }
}
