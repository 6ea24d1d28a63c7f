/*
 * Serves two roles with the same two fields. As a CallbackToFutureAdapter resolver, it stores the
 * completer in swapViewModel, read as an AtomicReference. As an RxJava Function3, it reads
 * swapViewModel as an ExchangeViewModel and saves a buy preset from three selections. The type the
 * field must hold depends on the role an instance is created for.
 */
package app.adapters

import repository.OperationPresetRepository as ExchangeApi
import app.buy.model.AvailableFiat
import actions.ExchangeViewModel
import app.exchange.ui2.AssetSelectorDataModel
import io.reactivex.rxjava3.functions.Function3
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import preset.PresetRecord
import app.state.Optional
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

class SwapStatusAdapter(
    @JvmField val swapViewModel: Any?,
    @JvmField val baseKey: String?,
) : FutureAdapter.Resolver<Any?>, Function3<Any, Any, Any, Any> {
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        (swapViewModel as AtomicReference<Any?>).set(completer)
        return "$baseKey-status"
    }

    override fun apply(
        enteredAmount: Any,
        selectedFiat: Any,
        selectedAsset: Any,
    ): Any {
        val amountOption = enteredAmount as Optional<*>
        val fiatOption = selectedFiat as Optional<*>
        val assetOption = selectedAsset as Optional<*>
        val dispatcher = (swapViewModel as ExchangeViewModel).dispatcher
        // All three Optionals must hold values, or NullPointerException is thrown. An amount
        // string that is not a decimal number throws NumberFormatException.
        val cryptoAmount = BigDecimal(amountOption.value!! as String)
        val fiat = fiatOption.value!! as AvailableFiat
        val youGetAssetId = (assetOption.value!! as AssetSelectorDataModel).asset.id
        val youSendFiatCode = fiat.code
        // A completed save is mapped to baseKey, and so is an error, so subscribers get baseKey
        // whether or not the preset was stored.
        return (dispatcher.api as ExchangeApi).savePreset(
            PresetRecord(
                PresetRecord.Kind.BUY,
                cryptoAmount, youSendFiatCode, youGetAssetId, ""
            )
        )
            .toSingleDefault(baseKey!!)
            .onErrorReturnItem(baseKey!!)
    }
}
