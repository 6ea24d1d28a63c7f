/*
 * Runs a one-argument reference chosen by variant. Variant 0 passes a BannerState to the
 * NewExchangeFragment receiver's updateBannerState. Any other variant shows or hides a View
 * receiver according to the Boolean argument.
 */
package app.exchange.ui

import android.view.View
import app.common.BannerState
import app.media.setVisibleIf

class SwapBindingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (variant) {
        0 -> {
            (receiver as NewExchangeFragment).updateBannerState(p0 as BannerState)
        }
        else -> {
            (receiver as View).setVisibleIf(p0 as Boolean)
        }
    }
}
