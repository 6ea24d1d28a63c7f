/*
 * Two-argument callable that picks its job by kind: kind 0 emits a UiState into the receiver
 * MutableStateFlow, and any other kind maps a price alert response and fiat currencies through the
 * receiver PriceAlertMapper.
 */
package app.wallet.details

import di2.PriceAlertMapper
import pricealert.PriceAlertResponseModel
import app.ui.UiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl as l_2
import kotlinx.coroutines.flow.MutableStateFlow

internal class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : l_2(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // p2 is the caller's continuation for the suspending emit
                val state = this.receiver as MutableStateFlow<Any?>
                val value = p1 as UiState
                // Starting the suspend lambda with the caller's continuation returns
                // COROUTINE_SUSPENDED when emit suspends, so invoke behaves as a suspending call.
                suspend { state.emit(value) }
                    .startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
            }
            else -> (this.receiver as PriceAlertMapper).toViewModel(
                p1 as PriceAlertResponseModel,
                p2 as List<app.fiat.FiatCurrency>
            )
        }
    }

}
