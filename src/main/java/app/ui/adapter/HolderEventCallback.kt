package app.ui.adapter

import app.media.hideKeyboard
import app.ui.binding.FeeItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

/**
 * A list row's answer to its screen's one-off event. Kind 1 is the fee screen's custom fee row (FeeScreenBinder kind 0
 * observes FeePresenter.feeEvents with it): as the screen's own FeeEventLambdas does, the event ends the typing, so the
 * row's fee field gives up its focus and keyboard.
 */
class HolderEventCallback(
    private val holder: BindingHolder<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val field = (holder.binding as FeeItemBinding).etCustomFeeValue
        field.clearFocus()
        field.hideKeyboard()
        return Unit
    }
}
