/*
 * Turns each ResultState into one event on the gateway's events: ErrorEvent with the error or
 * SuccessEvent with the data. It then finishes the progress state, and any other state throws
 * before progress finishes.
 */
package app.wallet

import app.wallet.RequestResultModel as RippleDataGateway
import app.navigation.ErrorEvent
import app.navigation.SuccessEvent
import app.rx.RxExtensions
import app.state.ResultState
import app.view.ViewStateUtils
import io.reactivex.rxjava3.functions.Consumer

class DogeGateway<T>(val gateway: RippleDataGateway<T>) : Consumer<Any> {

    override fun accept(it: Any) {
        val state = it as ResultState
        if (state is ResultState.ErrorState) {
            RxExtensions.sendEvent(gateway.events, ErrorEvent(state.error))
        } else {
            if (state !is ResultState.SuccessState) {
                throw NoWhenBranchMatchedException()
            }
            RxExtensions.sendEvent(gateway.events, SuccessEvent(state.data))
        }
        ViewStateUtils.finish(gateway.progress)
    }

}
