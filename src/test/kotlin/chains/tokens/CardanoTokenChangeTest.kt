/*
 * Builds a CardanoGateway by hand on the test bed's database and proxy, and creates an ADA wallet.
 * It funds two addresses, each with ADA and a different native token. After one sync exposes HOSKY
 * as the wallet's only token, sendToken moves part of it, and the test reads the token balances at
 * the receiver and at the change address from the proxy.
 */
package chains.tokens

import app.cardano.CardanoGateway
import app.cardano.CardanoWalletSyncer
import app.network.NetworkModule
import app.pricing.WalletUsdPrice
import chains.data.ChainTestBed
import com.example.cardano.data.network.ApiErrorSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AppStorage
import java.math.BigDecimal

/** The first commit's Cardano token send (AdaSender, CardanoBrareNia) as CardanoGateway.sendToken runs it, against the proxy stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardanoTokenChangeTest {
    /**
     * The test bed is built from a 64-byte seed and the shown mnemonic; its proxy is stopped after
     * each test.
     */
    private val bed = ChainTestBed(ByteArray(64), "test walk nut penalty hip pave soap entry language right filter choice")

    @After
    fun stop() = bed.proxy.stop()

    /** An output spent for its ADA hands its other native tokens back to the change address, whole. */
    @Test
    fun aTokenSendReturnsTheOtherTokensOfTheOutputsItSpends() = runBlocking {
        val db = bed.db
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(ApiErrorSource::class.java)
        // The gateway is constructed directly from the bed's DAOs, the API built above, and the
        // bed's Cardano client.
        val gateway = CardanoGateway(db.credentialDao, db.adaWalletDao, api, db.assetDao, db.coinUsdRateDao, AppStorage(), bed.fiat,
            db.adaTransactionDao, db.cardanoTokenDao, bed.cardanoClient(api))
        val wallet = gateway.createWallet(bed.storeAsset("ada", "Cardano", "ADA", 6, "", "ada", "ADA"), 0)
        // The first address holds 1_200_000 lovelace with 250 HOSKY.
        bed.proxy.ada.fund(gateway.getAddress(), 1_200_000, HOSKY, 250)
        // A second address holds 3_000_000 lovelace with 70 OTHER; OTHER has no stored asset row.
        bed.proxy.ada.fund(gateway.getAddress(0, 1), 3_000_000, OTHER, 70)
        // Decimals 0, so the BigDecimal 100 sent below is 100 whole units.
        bed.storeAsset("hosky", "Hosky", "HOSKY", 0, HOSKY, "ada", "ADA")
        CardanoWalletSyncer(gateway, bed.priceFeed(WalletUsdPrice("ada", "ADA", BigDecimal.ONE, BigDecimal.ZERO))).syncWallet(wallet)
        // single() holds because HOSKY is the only stored token asset.
        val hosky = gateway.observeTokens().first().single()

        gateway.sendToken(wallet, hosky, BigDecimal("100"), RECEIVER)

        val change = gateway.getAddress(1, 0)
        // The receiver gets the 100 HOSKY sent and none of OTHER.
        assertEquals(listOf(100L, 0L), listOf(bed.proxy.ada.tokenBalance(RECEIVER, HOSKY), bed.proxy.ada.tokenBalance(RECEIVER, OTHER)))
        // Change gets 250 - 100 = 150 HOSKY plus all 70 OTHER, which shows the spent outputs'
        // other tokens were returned rather than dropped.
        assertEquals(listOf(150L, 70L), listOf(bed.proxy.ada.tokenBalance(change, HOSKY), bed.proxy.ada.tokenBalance(change, OTHER)))
    }

    private companion object {
        const val RECEIVER = "addr1qx2fxv2umyhttkxyxp8x0dlpdt3k6cwng5pxj3jhsydzer3n0d3vllmyqwsx5wktcd8cc3sq835lu7drv2xwl2wywfgse35a3x"
        const val HOSKY = "a0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c235484f534b59"
        const val OTHER = "b0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c2354f54484552"
    }
}
