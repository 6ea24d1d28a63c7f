package app.cardano

import app.model.AdaWallet
import app.network.NetworkModule
import app.pricing.WalletUsdPrice
import app.transaction.TransactionType
import app.wallet.state.WalletState
import chains.data.ChainTestBed
import com.example.cardano.data.network.ApiErrorSource
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger

/** Cardano sync through the gateway, the ada_wallets / ada_transactions / cardano_tokens Room DAOs and the proxy stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardanoJobsTest {
    private val bed = ChainTestBed(ByteArray(64), "test walk nut penalty hip pave soap entry language right filter choice")
    /**
     * Stored with 6 decimals, so 1 ADA is 1,000,000 of the node's units.
     */
    private val ada = bed.storeAsset("ada", "Cardano", "ADA", 6, "", "ada", "ADA")
    private val gateway: CardanoGateway
    /**
     * A feed reporting ADA at 0.5, handed to each CardanoWalletSyncer.
     */
    private val prices = bed.priceFeed(WalletUsdPrice("ada", "ADA", BigDecimal("0.5"), BigDecimal.ZERO))

    init {
        bed.storePrice("ada", "ADA", "0.5")
        val network = NetworkModule()
        // The API is built from the app's NetworkModule client, not from the bed's retrofit.
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(ApiErrorSource::class.java)
        val db = bed.db
        gateway = CardanoGateway(db.credentialDao, db.adaWalletDao, api, db.assetDao, db.coinUsdRateDao, AppStorage(), bed.fiat,
            db.adaTransactionDao, db.cardanoTokenDao, bed.cardanoClient(api))
    }

    @After
    fun stop() = bed.proxy.stop()

    @Test
    fun aSendPaysTheReceiverAndKeepsTheChangeAndAnOverspendIsRefused() = runBlocking {
        val wallet = gateway.createWallet(ada, 0)
        // Funds 5 ADA at the base address, which getAddress() returns with no arguments.
        bed.proxy.ada.fund(gateway.getAddress(), 5_000_000)

        // The fee the send screen shows before the send.
        val shownFee = gateway.estimateFee(wallet, BigDecimal("2"), RECEIVER)
        val hash = gateway.send(wallet, BigDecimal("2"), RECEIVER)

        assertEquals(2_000_000L, bed.proxy.ada.balance(RECEIVER))
        // Change is expected back at the address (1, 0).
        val change = bed.proxy.ada.balance(gateway.getAddress(1, 0))
        // The fee is the linear minimum of a one-input, two-output transaction: 155381 + 44 per byte; the shown one is it.
        assertTrue(5_000_000L - 2_000_000L - change in 155_381L..200_000L)
        // The shown fee, at scale 6, must equal what actually left the wallet beyond the 2 ADA
        // sent.
        assertEquals(BigDecimal.valueOf(5_000_000L - 2_000_000L - change, 6), shownFee)
        // fetchBalance's first component is in node units and now holds only the change.
        assertEquals(BigInteger.valueOf(change), gateway.fetchBalance(wallet).first)
        assertEquals(hash, gateway.fetchTransactions(wallet).first().transactionHash)
        // 10 ADA exceeds what is left after the send, so the send is refused with
        // IllegalArgumentException.
        assertTrue(runCatching { gateway.send(wallet, BigDecimal("10"), RECEIVER) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun aTokenSendCarriesTheTokenWithTheMinimumAdaAndReturnsTheRestOfTheTokenAsChange() = runBlocking {
        val wallet = gateway.createWallet(ada, 0)
        bed.proxy.ada.fund(gateway.getAddress(), 5_000_000)
        // The address (1, 0) holds 1.5 ADA plus 250 units of the token.
        bed.proxy.ada.fund(gateway.getAddress(1, 0), 1_500_000, HOSKY, 250)
        // The token's asset is stored with 0 decimals, before the sync that lists tokens.
        bed.storeAsset("hosky", "Hosky", "HOSKY", 0, HOSKY, "ada", "ADA")
        CardanoWalletSyncer(gateway, prices).syncWallet(wallet)
        val token = gateway.observeTokens().first().single()

        val shownFee = gateway.estimateTokenFee(wallet, token, BigDecimal("100"), RECEIVER)
        gateway.sendToken(wallet, token, BigDecimal("100"), RECEIVER)

        assertEquals(100L, bed.proxy.ada.tokenBalance(RECEIVER, HOSKY))
        // The receiver gets the 100 tokens plus 1,176,710 units of ADA that travel with them.
        assertEquals(1_176_710L, bed.proxy.ada.balance(RECEIVER))
        // 250 − 100 = 150 tokens return as change to (1, 0).
        assertEquals(150L, bed.proxy.ada.tokenBalance(gateway.getAddress(1, 0), HOSKY))
        // The wallet paid the minimum ADA that travels with the token and the fee it was shown.
        val left = bed.proxy.ada.balance(gateway.getAddress()) + bed.proxy.ada.balance(gateway.getAddress(1, 0))
        // Funded 5,000,000 + 1,500,000 = 6,500,000; subtracting the ADA sent with the token and
        // what remains leaves the fee, which must match the shown one.
        assertEquals(BigDecimal.valueOf(6_500_000L - 1_176_710L - left, 6), shownFee)
        // 151 exceeds the 150 tokens left, so the send is refused.
        assertTrue(runCatching { gateway.sendToken(wallet, token, BigDecimal("151"), RECEIVER) }.exceptionOrNull() is IllegalArgumentException)
    }

    private companion object {
        const val RECEIVER = "addr1qx2fxv2umyhttkxyxp8x0dlpdt3k6cwng5pxj3jhsydzer3n0d3vllmyqwsx5wktcd8cc3sq835lu7drv2xwl2wywfgse35a3x"
        const val HOSKY = "a0028f350aaabe0545fdcb56b039bfb08e4bb4d8c4d7c3c7d481c235484f534b59"
    }

    @Test
    fun syncStoresTheBalanceHistoryAndTokensOfTheWalletsAddresses() = runBlocking {
        // The base address and reward address of this mnemonic's keys 1852'/1815'/0'/0/0 and 2/0 (as Cardano's own
        // serialization library derives them).
        assertEquals("addr1qx2fxv2umyhttkxyxp8x0dlpdt3k6cwng5pxj3jhsydzer3jcu5d8ps7zex2k2xt3uqxgjqnnj83ws8lhrn648jjxtwqfjkjv7",
            gateway.getAddress())
        assertEquals("stake1uyevw2xnsc0pvn9t9r9c7qryfqfeerchgrlm3ea2nefr9hqxdekzz", gateway.getStakeAddress())
        val wallet = gateway.createWallet(ada, 0)
        // A receive address at index 3, with indexes 1 and 2 unused.
        bed.proxy.ada.fund(gateway.getAddress(0, 3), 2_000_000)
        bed.proxy.ada.fund(gateway.getAddress(1, 0), 1_500_000, HOSKY, 250)
        bed.storeAsset("hosky", "Hosky", "HOSKY", 0, HOSKY, "ada", "ADA")
        // Funds at an address outside the wallet, which the sync must leave out.
        bed.proxy.ada.fund("addr1someoneelse", 9_000_000)

        val state = CardanoWalletSyncer(gateway, prices).syncWallet(wallet)

        assertEquals(WalletState.WalletSuccess(wallet), state)
        // The sync saved exactly one price.
        assertEquals(1, bed.savedPrices.size)
        val synced = gateway.getWallets().single()
        // 2,000,000 + 1,500,000 units = 3.5 ADA, without the other address's 9 ADA. BigDecimal
        // equality counts scale, so 6 and 7 decimal places are pinned here.
        assertEquals(BigDecimal("3.500000"), synced.balance)
        // 3.5 ADA × 0.5 = 1.75 in the selected fiat.
        assertEquals(BigDecimal("1.7500000"), synced.fiatBalance)
        assertTrue(synced.lastSyncTime > 0)
        @Suppress("UNCHECKED_CAST")
        val row = (bed.db.adaWalletDao.observeWallets() as Flowable<List<AdaWallet>>).blockingFirst().single()
        assertEquals(BigInteger.valueOf(bed.proxy.ada.height()), row.blockHeight)
        // The history as it is shown: coins and their value in the selected fiat, receiving address, kind of transfer.
        val history = gateway.observeTransactions().first().sortedBy { it.amount }
        // After sorting by amount: 1.5 ADA × 0.5 = 0.75 and 2 ADA × 0.5 = 1.
        assertEquals(listOf("1.5 ADA 0.75", "2 ADA 1"),
            history.map { "${it.amount.stripTrailingZeros().toPlainString()} ${it.coinShortName} ${it.selectedFiatValue.stripTrailingZeros().toPlainString()}" })
        // Each receipt keeps the address it arrived at, in the same amount order.
        assertEquals(listOf(gateway.getAddress(1, 0), gateway.getAddress(0, 3)), history.map { it.addressTo })
        assertTrue(history.all { it.type == TransactionType.RECEIVE && it.walletId == wallet.id })
        val token = gateway.observeTokens().first().single()
        assertEquals("HOSKY", token.shortName)
        // All 250 units, unscaled because the token has 0 decimals.
        assertEquals(BigInteger.valueOf(250), token.availableBalance)
    }
}
