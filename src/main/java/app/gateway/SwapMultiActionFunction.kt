package app.gateway

import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity
import common.FeeState
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * The swap model's kind of the first commit's merged app/gateway/MultiActionFunction.kt (which stays out, its other kinds
 * naming the paper-wallet confirm, the send use case and Crashlytics' analytics receivers): kind 4, as swap.SwapViewModel's
 * estimateFee builds it, replaces the amount received of the option of the given kind ([secondary]) with [primary] and
 * clears loading; a state without options passes through unchanged.
 */
class MultiActionFunction(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        check(kind == 4) { "kind $kind of MultiActionFunction is not built" }
        val state = t as FeeState<*>
        val data = state.data as OptionsEntity? ?: return state
        val options = data.details.toMutableList()
        val type = secondary as AssetType?
        // As in the first commit: with no option of the kind, the index is -1 and the lookup throws.
        val index = options.indexOfFirst { it.type == type }
        options[index] = options[index].copy(amountTo = primary as BigDecimal)
        return state.copy(data = OptionsEntity(options, data.feeDetails), isLoading = false)
    }
}
