package app.exchange

import app.exchange3.JalvenoExchangeProcessingModel
import app.exchange3.ProcessingState
import app.list.LoadingItemModel
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal

/**
 * The jalveno processing screen's rows for a processing state (BaseRefreshableViewModel.onInit, kind 0, the only
 * kind it names): the state with the swap form's amount, send wallet and asset, the order the screen loads
 * ([BaseRefreshableViewModel.createObservable]), the network fee of the swap's options and the fiat symbol, laid
 * out by the screen's item builder (dataSource). The rows follow each change of those inputs and appear once all
 * of them are known.
 */
class StateMapper(private val target: Any, private val kind: Int) :
    Function<ProcessingState, ObservableSource<List<LoadingItemModel>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(state: ProcessingState): ObservableSource<List<LoadingItemModel>> {
        val viewModel = target as BaseRefreshableViewModel<Any>
        val form = viewModel.scheduler
        return Observable.combineLatest(
            form.observeAmount(),
            form.observeWallet(),
            form.observeAsset(),
            viewModel.createObservable().invoke().toObservable(),
            form.observeGasFee(),
            viewModel.analytics.observeFiatCurrencyCode().toObservable(),
            Function6 { amount: Optional<BigDecimal>, wallet: Optional<app.wallet10.Wallet>, asset: Optional<app.exchange.jalveno.AssetFullEntity>,
                        order: Optional<Any>, fee: common.FeeState<app.exchange.jalveno.OptionsEntity>, fiatSymbol: String ->
                val network = fee.data?.feeDetails
                if (amount.value == null || wallet.value == null || asset.value == null || order.value == null || network == null) {
                    Optional<List<LoadingItemModel>>(null)
                } else {
                    val model = JalvenoExchangeProcessingModel(state, amount.value, wallet.value, asset.value.asset, order.value, network, fiatSymbol)
                    Optional(viewModel.dataSource.buildItems(model))
                }
            }
        ).filter { it.isPresent }.map { it.value!! }
    }
}
