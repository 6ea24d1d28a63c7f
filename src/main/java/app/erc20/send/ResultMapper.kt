package app.erc20.send

import app.wallet.litecoin.FlowResultMapper
import io.reactivex.rxjava3.functions.Function

internal class ResultMapper : Function<Throwable, Any> {
    /**
     * The throwable is passed twice, once as the wrapped error and again as the last argument.
     */
    override fun apply(t: Throwable): Any {
        return FlowResultMapper.wrapError(t, "it", t)
    }
}
