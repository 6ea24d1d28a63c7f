package app.gateway

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A request a screen can start again (app.selector.ui.ActionLambda kind 4): [request] makes the
 * call, [ResponseMapper] reads its answer with [read].
 */
class RequestGateway(val request: () -> Single<Any>, private val read: (Any) -> Any) {

    class ResponseMapper(private val gateway: RequestGateway) : Function<Any, Any> {
        override fun apply(response: Any): Any = gateway.read(response)
    }
}
