/*
 * For a successful transaction result, gathers wallet, asset params, gas fee and asset price, and
 * reports them through FeeAmountCombiner's callback. It then re-emits the result, wrapping that
 * chain together with a TransferSender in a FallbackSingle. Any other result passes straight
 * through.
 */
package app.exchange

import app.analytics.AnalyticsParams
import app.transfer.Transaction
import app.exchange.jalveno.AssetType
import result.EvmResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import singles.FallbackSingle
import singles.FlatMappedSingle
import rxobservable.ObservableToSingle as ObservableWrapper

class TransferDataFlatMapper<T, R>(
    private val upstream: SwapComponent<T>,
    private val callback: (AnalyticsParams, AnalyticsParams, String, String, AssetType, String) -> Unit,
    private val asset: AssetType
) : Function<Any, Any> {

    override fun apply(arg: Any): Any {
        val data = arg as EvmResult<Transaction>
        return if (data is EvmResult.EvmSuccess<Transaction>) {
            val wallet = FlatMappedSingle(ObservableWrapper(upstream.viewModel.observeWallet()), FunctionAdapter(upstream, 0))
            val comp = upstream.viewModel
            val assetParams = FlatMappedSingle(ObservableWrapper(comp.observeAsset()), MultiFunctionAdapter(upstream, 0))
            val gasFee = ObservableWrapper(comp.observeGasFee())
            // Subscribes to observeAsset a second time, here for the price, separately from the
            // params lookup.
            val price = ObservableWrapper(comp.observeAsset()).map(AssetValueExtractor)
            // zip waits for all four sources; if any fails, the callback does not run.
            val zipped = Single.zip(
                wallet,
                assetParams,
                gasFee,
                price,
                FeeAmountCombiner<Any, Any, Any, Any, Any>(callback, asset, data)
            )
            // The zipped Unit is discarded and the original result is emitted again in its place.
            FallbackSingle(
                FlatMappedSingle(zipped, JustProvider<Any, Any>(data)),
                TransferSender(data),
                null
            )
        } else {
            Single.just(data)
        }
    }
}
