package app.wallet

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

/**
 * A screen model that runs a request whose result of type [T] comes as an app.state.ResultState:
 * [DogeGateway] posts the outcome on [events] (ErrorEvent / SuccessEvent) and ends [progress].
 */
abstract class RequestResultModel<T> {
    /** One-off outcomes of the request for the screen. */
    val events: PublishRelay<Any> = PublishRelay.create()

    /** True while the request runs. */
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** Runs the request with [argument] (app.wallet.AmountPolicy kind 0 runs it on a Unit, through [GatewayLoadBlock]). */
    abstract suspend fun request(argument: Any?): T
}
