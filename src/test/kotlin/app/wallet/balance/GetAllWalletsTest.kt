package app.wallet.balance

import address.AddressType
import app.asset4.CoinType
import db.DbAsset
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import java.util.concurrent.TimeUnit

/** The wallets of all chains, as the root component's use case collects them from each chain gateway. */
@RunWith(RobolectricTestRunner::class)
class GetAllWalletsTest {

    @Test
    fun walletsOfEveryChainAreCollectedAndAChainWithoutWalletsIsSkipped() = runBlocking(Dispatchers.IO) {
        val root = App.appComponent
        val db = SignedInAccount.signIn(ByteArray(64) { it.toByte() })
        db.assetDao.insertAll(arrayListOf(DbAsset(1, "btc_segwit", "Bitcoin", "BTC", 8, "", "BTC_SEGWIT", "coin", null, null, 0, false,
            null, null, null, null, null, null, "", "active", "Bitcoin", null)))
        val bitcoin = BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)
        root.bitcoinGatewayProvider.get().addToWallet(bitcoin)
        root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH, sorting = 1))
        val useCase = root.getAllWalletsUseCaseProvider.get()

        // Tron, Solana and Ripple hold no wallet: their loaders fail and are skipped, the others still count.
        assertEquals(setOf(CoinType.BTC_SEGWIT, CoinType.DOGE), useCase.collectWallets().map { it.family }.toSet())
        // The balance list follows the wallets' sorting positions.
        val listed = useCase.observeBalances().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("btc_segwit", "doge"), listed.map { it.assetId })
    }
}
