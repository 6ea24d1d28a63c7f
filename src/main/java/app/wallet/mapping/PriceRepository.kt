/*
 * Adapts two gateways into price and fiat-currency streams: the full price list passes through
 * unchanged apart from its type, and each fiat currency emission is reduced to its code by
 * ValueExtractor.
 */
package app.wallet.mapping

import app.api3.NotificationRepository
import common.Optional
import gateway.FiatCurrencyGateway
import io.reactivex.rxjava3.core.Flowable
import price.PriceData
import repository.AssetsRepository

class PriceRepository(
    private val priceGateway: NotificationRepository,
    private val fiatCurrencyGateway: FiatCurrencyGateway
) : AssetsRepository {
    override fun observePrices(): Flowable<List<PriceData>> {
        return priceGateway.observePrices() as Flowable<List<PriceData>>
    }

    override fun observePrice(assetId: String): Flowable<Optional<PriceData?>> {
        // Each emitted list maps, through AssetMatcher mode 0, to an Optional holding the first
        // PriceData whose assetId matches, or an empty Optional when none does.
        return priceGateway.observePrices().map(AssetMatcher(assetId, 0)) as Flowable<Optional<PriceData?>>
    }

    override fun observeFiatCurrencyCode(): Flowable<String> {
        return fiatCurrencyGateway.observeFiatCurrency().map(ValueExtractor)
    }
}
