/*
 * Wraps the screen of a ShowScreenState in an Optional and maps every other crypto operation
 * state, DoneState included, to Optional(null).
 */
package app.gateway

import app.util.Optional
import app.wallet.sync.OpenCryptoOperationUseCase

object OptionalValueMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        val state = t as OpenCryptoOperationUseCase.OpenCryptoState
        return if (state is OpenCryptoOperationUseCase.OpenCryptoState.ShowScreenState) {
            Optional(state.screen)
        } else {
            Optional(null)
        }
    }
}
