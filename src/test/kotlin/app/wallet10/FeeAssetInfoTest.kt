/*
 * Calls FeeAssetInfo.Finder.resolve with an asset and the asset list, and checks the symbol and
 * images it returns. A token's fee asset is the WALLET-category asset of its CoinType. An EVM
 * token takes its fee asset's symbol and icons from the Evm data of its chain. A coin, or a token
 * whose coin is not in the list, gets a null symbol.
 */
package app.wallet10

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.AssetStatus
import app.asset4.CoinType
import app.asset4.Evm
import app.media.ImageUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which asset pays a token's fees (shown on send and receive): its chain's coin. */
class FeeAssetInfoTest {

    /**
     * Only the short name, family, category, Evm data and light icon vary; the other positional
     * fields stay fixed.
     */
    private fun asset(
        shortName: String, family: CoinType, category: AssetCategory, evm: Evm? = null, light: String? = null
    ) = Asset("n", shortName, 6, "", family, category, light, null, shortName, 0, false, evm, "", null,
        AssetStatus.ACTIVE, "", null)

    @Test
    fun tokenFeesArePaidInTheCoinOfItsFamily() {
        val trx = asset("TRX", CoinType.TRX, AssetCategory.WALLET, light = "trx.png")
        val usdt = asset("USDT", CoinType.TRX, AssetCategory.TOKEN)
        val sol = asset("SOL", CoinType.SOLANA, AssetCategory.WALLET)

        // SOL is a different family and USDT is a token, so the TRX wallet asset is the one
        // candidate.
        val fee = FeeAssetInfo.Finder.resolve(usdt, listOf(sol, usdt, trx))

        assertEquals("TRX", fee.symbol)
        assertEquals("trx.png", fee.images?.lightImage)
    }

    @Test
    fun evmAssetsUseTheAssetOfTheirChainAndItsChainIcons() {
        val bscIcons = ImageUrls("bsc-light", "bsc-dark")
        val bnb = asset("BNB", CoinType.EVM, AssetCategory.WALLET, Evm(56, "bsc", bscIcons, "BSC", "BNB Chain"))
        val cake = asset("CAKE", CoinType.EVM, AssetCategory.TOKEN, Evm(56, "bsc", ImageUrls(null, null), "BSC", "BNB Chain"))
        val eth = asset("ETH", CoinType.ETH, AssetCategory.WALLET, Evm(1, "eth", ImageUrls("e", "e"), "ETH", "Ethereum"))

        // ETH is on chain 1 and CAKE on 56, so BNB's Evm record, also chain 56, supplies the
        // result.
        val fee = FeeAssetInfo.Finder.resolve(cake, listOf(eth, bnb, cake))

        // The symbol is the Evm record's "BSC" rather than BNB's short name "BNB".
        assertEquals("BSC", fee.symbol)
        // The icons come from BNB's Evm record, not from CAKE's empty ImageUrls.
        assertEquals(bscIcons, fee.images)
    }

    @Test
    fun coinsAndTokensWithoutTheirCoinHaveNoFeeAsset() {
        val btc = asset("BTC", CoinType.BTC, AssetCategory.WALLET)
        val usdt = asset("USDT", CoinType.TRX, AssetCategory.TOKEN)

        // A coin gets no fee asset, even when it is in the list itself.
        assertNull(FeeAssetInfo.Finder.resolve(btc, listOf(btc)).symbol)
        assertNull(FeeAssetInfo.Finder.resolve(usdt, listOf(btc, usdt)).symbol)
    }
}
