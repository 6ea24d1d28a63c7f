package app.exchange

import app.fiat.FiatCurrency
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function

/** Steps of the exchange flow; [kind] selects what is made from [target] and the value. */
class FunctionAdapter(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        // The analytics names of the wallet sent from (TransferDataFlatMapper).
        0 -> (target as SwapComponent<*>).analyticsProvider
            .getAssetParamsById(((value as Optional<*>).value as Wallet).assetId)
        // Kind 8 (MultiFunctionAdapter kind 10): the listed fiats, only the picked one ([target]) marked selected.
        else -> (value as List<*>).map { fiat ->
            (fiat as FiatCurrency).copy(isSelected = fiat.code == (target as FiatCurrency).code)
        }
    }
}
