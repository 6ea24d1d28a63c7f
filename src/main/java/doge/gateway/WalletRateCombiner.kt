package doge.gateway

import util.Optional
import app.doge.entity.DbDogeWalletEntity
import io.reactivex.rxjava3.functions.Function4 as g_2
import fiat.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import wallet.doge.ChainOptions as DogeTransaction

/**
 * RxJava 4-arg combiner over `(wallets, rates, fiat, optional asset)`.
 * Maps every wallet row through the gateway's `dogeWalletMapper` and wraps
 * the first result in an [Optional].
 */
internal class WalletRateCombiner(
    private val gateway: DogeGateway
) : g_2<List<DbDogeWalletEntity>, List<AssetPrice>, FiatCurrency, Optional<AssetInfo>, Optional<DogeTransaction>> {

    /**
     * Only the first price and the selected asset's value feed every wallet row; other prices are
     * ignored.
     */
    override fun apply(
        wallets: List<DbDogeWalletEntity>,
        assetPrices: List<AssetPrice>,
        fiat: FiatCurrency,
        selectedAsset: Optional<AssetInfo>
    ): Optional<DogeTransaction> {
        // Every wallet is mapped even though only the first result is kept, so mapping cost grows
        // with the row count.
        val txs = wallets.map { w ->
            gateway.dogeWalletMapper.toTransaction(
                w, fiat,
                assetPrices.firstOrNull(),
                selectedAsset.value
            )
        }
        // An empty wallet list yields an empty Optional rather than an error.
        return Optional(txs.firstOrNull())
    }
}
