/*
 * Checks that the root component's wallet use case gathers wallets from each chain gateway and
 * still succeeds when some chains hold none. After signing in with a fixed seed and storing the
 * Bitcoin coin row, the test adds one wallet each through the Bitcoin, Dogecoin, Bitcoin Cash, XDC
 * and EVM gateways, with sorting 0 to 4. It then reads collectWallets for the set of families and
 * the first emission of observeBalances for their order.
 */
package app.wallet.balance

import address.AddressType
import app.bch.BchWallet
import app.transaction3.EvmWallet
import app.wallet11.XdcWallet
import app.asset4.CoinType
import io.noone.androidwallet.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount
import testkit.coinRow
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import java.util.concurrent.TimeUnit

/** The wallets of all chains, as the root component's use case collects them from each chain gateway. */
@RunWith(RobolectricTestRunner::class)
class GetAllWalletsTest {

    @Test
    fun walletsOfEveryChainAreCollectedAndAChainWithoutWalletsIsSkipped() = runBlocking(Dispatchers.IO) {
        val root = App.appComponent
        // The seed holds the 64 bytes 0 to 63, so every run derives the same keys.
        val db = SignedInAccount.signIn(ByteArray(64) { it.toByte() })
        db.assetDao.insertAll(arrayListOf(coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")))
        // The Bitcoin wallet's asset id matches the coin row stored just above.
        val bitcoin = BtcWallet(addressType = AddressType.P2WPKH, sorting = 0, assetId = "btc_segwit", description = "", family = CoinType.BTC_SEGWIT)
        root.bitcoinGatewayProvider.get().addToWallet(bitcoin)
        root.dogeGatewayProvider.get().addToWallet(ChainOptions(assetId = "doge", addressType = ChainOptions.AddressType.P2PKH, sorting = 1))
        root.bitcoinCashGatewayProvider.get().addToWallet(BchWallet(assetId = "bch", addressType = AddressType.P2PKH, sorting = 2))
        root.renleLixGatewayProvider.get().insertWallet(XdcWallet(assetId = "xdc", address = "", sorting = 3))
        root.evmGatewayProvider.get().addWallet(EvmWallet(name = "Ethereum", shortName = "ETH", decimals = 18, sorting = 4, assetId = "eth",
            address = "", lightIconUrl = "", darkIconUrl = "", chainId = 1))
        // The use case is obtained only after all five wallets exist, so it reads them in its
        // first collection.
        val useCase = root.getAllWalletsUseCaseProvider.get()

        // Tron, Solana, Ripple, TON, Litecoin and Cardano hold no wallet: their loaders fail and are skipped, the others still count.
        assertEquals(setOf(CoinType.BTC_SEGWIT, CoinType.DOGE, CoinType.BCH, CoinType.XDC, CoinType.EVM),
            useCase.collectWallets().map { it.family }.toSet())
        // The balance list follows the wallets' sorting positions.
        val listed = useCase.observeBalances().timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The expected ids follow the sorting values 0 to 4 given above, so any reordering by
        // sorting would show up here.
        assertEquals(listOf("btc_segwit", "doge", "bch", "xdc", "eth"), listed.map { it.assetId })
    }
}
