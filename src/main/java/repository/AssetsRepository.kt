package repository

import common.Optional
import io.reactivex.rxjava3.core.Flowable
import price.PriceData

/**
 * The assets' prices in the selected fiat currency, as the swap's models read them (swap.SwapViewModel,
 * swap.EthSwapQuoteProvider); app.wallet.mapping.PriceRepository implements it.
 */
interface AssetsRepository : tokens.TokenSource {
    fun observePrices(): Flowable<List<PriceData>>

    /** The price of [assetId], empty while it has none. */
    fun observePrice(assetId: String): Flowable<Optional<PriceData?>>

    fun observeFiatCurrencyCode(): Flowable<String>

    /** The prices as they change, under the name the send model (app.exchange.ui.SendViewModel) reads them by. */
    fun assetUpdates(): Flowable<List<PriceData>> = observePrices()

    /** The price of [assetId], under the name the swap's balance flow (swap.LazyFlowSupplier) starts from: [observePrice]. */
    fun balanceSource(assetId: String): Flowable<Optional<PriceData?>> = observePrice(assetId)
}
