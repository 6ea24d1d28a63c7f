package app.ton.data

import app.model.ton.TonProxyApi
import app.network.NetworkModule
import app.pricing.WalletUsdPrice
import app.ton.send.SyncTonWalletGateways
import app.ton.send.SyncTonWalletInvoke
import app.ton.send.TonTokenSyncer
import app.asset4.AssetTon
import app.transaction.TransactionType
import app.wallet.state.WalletState
import app.wallet.sync.TonWalletSyncer
import chains.data.ChainTestBed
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

/** TON and jetton sync through the gateway, its Room DAOs and the proxy stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TonJobsTest {
    private val bed = ChainTestBed(ByteArray(64) { (it * 11).toByte() })
    private val toncoin = bed.storeAsset("ton", "Toncoin", "TON", 9, "", "ton", "TON")
    private val gateway: TonDataGateway
    private val prices = bed.priceFeed(WalletUsdPrice("ton", "TON", BigDecimal("2"), BigDecimal.ZERO))

    init {
        bed.storePrice("ton", "TON", "2")
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(TonProxyApi::class.java)
        val db = bed.db
        gateway = TonDataGateway(db.credentialDao, db.tonWalletDao, db.tonTransactionDao, db.assetDao, db.coinUsdRateDao, AppStorage(),
            api, bed.fiat, db.tonTokenDao)
    }

    @After
    fun stop() = bed.proxy.stop()

    @Test
    fun syncStoresTheBalanceAndHistoryOfTheKeysWallet() = runBlocking {
        val me = gateway.getAddress()
        // The wallet v4R2 of the key m/44'/607'/0' of the seed (as TON's own libraries derive it).
        assertEquals("EQDfBbd16Ro29p_JadJ3xSOU6PvDuKmjW1lbR1LX_20gHfTE", me)
        bed.proxy.ton.fund(me, 2_500_000_000)
        val wallet = gateway.createWallet(toncoin, 0)

        val state = SyncTonWalletInvoke(SyncTonWalletGateways(gateway, prices), wallet)()

        assertEquals(WalletState.WalletSuccess(wallet), state)
        val synced = gateway.getWallets().single()
        assertEquals(BigDecimal("2.500000000"), synced.balance)
        assertEquals(BigDecimal("5.000000000"), synced.fiatBalance)
        assertTrue(synced.lastSyncTime > 0)
        val received = gateway.observeTransactions().first().single()
        assertEquals(TransactionType.RECEIVE, received.type)
        assertEquals(BigDecimal("2.500000000"), received.amount)
    }

    @Test
    fun aJettonMadeForItsAssetSyncsTheBalanceOfTheOwnersJettonWallet() = runBlocking {
        val master = "EQA19TJXxc8YBxZyNrzubvpd5yDvG5YSsRdNjZEGKnuySmuF"
        val code = "b5ee9c72410102010008000104c0de01000207fbbbbe04"
        val usdt = bed.storeAsset("usdt", "Tether", "USDT", 6, master, "ton", "TON").copy(ton = AssetTon(code))
        // The jetton's wallet is made under the TON wallet, which is made first from the stored TON asset.
        val token = gateway.saveAll(listOf(usdt to 1)).single()
        assertEquals(gateway.getWallets().single().id, token.parentWalletId)
        // The owner's jetton wallet for this master and wallet code (as TON's own libraries derive it).
        bed.proxy.ton.fundJetton("EQC1deOu2ECVTsppuR45dNsExj-InfGYP1n78fSOjbuprqrd", 7_000_000)

        // The run's TON part syncs it through the first commit's AssetSyncContinuation.
        val state = TonWalletSyncer(SyncTonWalletGateways(gateway, prices), TonTokenSyncer(gateway, prices)).syncWallet(token)

        assertEquals(token.id, (state as WalletState.WalletSuccess).wallet.id)
        val stored = bed.db.tonTokenDao.observeTokens(master).first().single()
        assertEquals(BigInteger.valueOf(7_000_000), stored.balance)
        assertTrue(stored.timestamp > 0)
    }
}
