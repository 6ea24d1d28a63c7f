package app.erc20.send

import app.wallet.litecoin.FlowResultMapper
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

internal class ResultMapper : Function<Throwable, Any> {
    /**
     * The throwable is passed twice, once as the wrapped error and again as the last argument.
     */
    override fun apply(t: Throwable): Any {
        return FlowResultMapper.wrapError(t, "it", t)
    }

    companion object {
        /** Kind 2 (the statistics period lookup, PeriodSelectionMapper): a failed lookup becomes the failed state. */
        operator fun invoke(kind: Int): Function<Throwable, ConfigState<Nothing>> = Function { ConfigState.EmptyResult(it) }
    }
}
