/*
 * Passes only the ShowScreenState and DoneState crypto operation states; other states are dropped,
 * and any other input fails the cast.
 */
package app.gateway

import app.wallet.sync.OpenCryptoOperationUseCase

object OperationResultFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(t: Any): Boolean {
        val state = t as OpenCryptoOperationUseCase.OpenCryptoState
        return state is OpenCryptoOperationUseCase.OpenCryptoState.ShowScreenState ||
                state is OpenCryptoOperationUseCase.OpenCryptoState.DoneState
    }
}
