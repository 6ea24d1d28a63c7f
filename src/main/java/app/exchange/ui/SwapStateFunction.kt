/*
 * Passes a ButtonUiState to the NewExchangeFragment receiver's updateNextButton and returns that
 * call's result. If the receiver is anything else, the cast throws.
 */
package app.exchange.ui

import app.exchange3.ButtonUiState

class SwapStateFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return (receiver as NewExchangeFragment).updateNextButton(p0 as ButtonUiState)
    }
}
