/*
 * Loads a one-day price history once, then turns each market data update for the asset into a
 * state emitted into assetDetailState. The history stays fixed while only the rate changes per
 * update, and missing history makes every update an EmptyResult.
 */
package app.wallet.details

import androidx.lifecycle.viewModelScope
import app.alerts2.Period
import app.bundle.ignore
import app.market.MarketEntity
import app.pricing.HistoricalFiatPrice
import common.ConfigState
import common.Optional
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.await

internal class ObserveAssetDetailInfoCoroutine(
    private val viewModel: WalletViewModel
) {

    class MappedPriceFlow(private val source: Flow<Optional<MarketEntity?>>,
                          private val histories: List<HistoricalFiatPrice>?   ) : Flow<ConfigState<AssetPriceSnapshot>> {
        override suspend fun collect(collector: FlowCollector<ConfigState<AssetPriceSnapshot>>) = source.collect(MappedPriceCollector(collector, histories))
    }

    class MappedPriceCollector(private val collector: FlowCollector<ConfigState<AssetPriceSnapshot>>,
                               private val histories: List<HistoricalFiatPrice>? ) : FlowCollector<Optional<MarketEntity?>> {
        override suspend fun emit(value: Optional<MarketEntity?>) {
            // With history present, each update becomes SwapReady holding that history and the
            // update's value; without it, each update becomes EmptyResult with a new
            // NullPointerException.
            collector.emit(if (histories != null) {
                ConfigState.SwapReady(AssetPriceSnapshot(histories, value.value))
            } else {
                ConfigState.EmptyResult(NullPointerException())
            })
        }
    }


    suspend fun run() {
        // load price history; any failure leaves it null
        val priceHistory = try {
            viewModel.historyPriceInteractor.getPriceHistory(Period.ONE_DAY, viewModel.getAssetId()).await<List<HistoricalFiatPrice>>()
        } catch (th: Exception) {
            null
        }

        // load rate
        viewModel.marketInteractor.marketGateway.observeMarketData(viewModel.getAssetId())
            .conflate()
            .let {
                MappedPriceFlow(it, priceHistory)
            }
            .catch { th ->
                viewModel.assetDetailState.emit(ConfigState.EmptyResult(th))
                ignore(th)
            }.onEach { viewModel.assetDetailState.emit(it) }
            .launchIn(viewModel.viewModelScope)
    }
}
