package app.wallet3

import app.asset4.CoinType
import db.AssetPrice
import db.DbAsset
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import java.math.BigDecimal

/** The wallet controller makes an asset's wallet through its chain's gateway: TRON and XRP wallets from their assets. */
@RunWith(RobolectricTestRunner::class)
class WalletCreationTest {
    @Test
    fun theWalletOfEachAssetIsMadeByItsChainsGateway() {
        val db = SignedInAccount.signIn()
        runBlocking(Dispatchers.IO) { db.assetDao.insertAll(arrayListOf(
            DbAsset(1, "trx", "Tron", "TRX", 6, "", "trx", "coin", null, null, 0, false, null, null, null, null, null, null, "", "active", "Tron", null),
            DbAsset(1, "xrp", "Ripple", "XRP", 6, "", "xrp", "coin", null, null, 1, false, null, null, null, null, null, null, "", "active", "Ripple", null)))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO))
            db.coinUsdRateDao.insertCoinPrice(AssetPrice("xrp", "XRP", BigDecimal("0.5"), BigDecimal.ZERO))
        }
        val root = App.appComponent
        val controller = WalletController(root.walletsRepositoryProvider.get(), root.bitcoinGatewayProvider.get(), root.bitcoinCashGatewayProvider.get(),
            root.litecoinGatewayProvider.get(), root.renleLixGatewayProvider.get(), root.evmGatewayProvider.get(), root.tronGatewayProvider.get(),
            root.rippleGatewayProvider.get(), root.solanaGatewayProvider.get(), root.tonGatewayProvider.get())
        val assets = root.assetsGatewayProvider.get().loadAssets().blockingGet().associateBy { it.identifier }

        val tron = controller.fetchBalance(assets.getValue("trx"), 3).blockingGet()
        val ripple = controller.fetchBalance(assets.getValue("xrp"), 4).blockingGet()

        assertEquals(listOf(CoinType.TRX, CoinType.RIPPLE), listOf(tron.family, ripple.family))
        val stored = root.walletsRepositoryProvider.get().observeAllWallets().blockingFirst()
        assertEquals(mapOf("trx" to 3, "xrp" to 4), stored.associate { it.assetId to it.sorting })
    }
}
