/*
 * Binds the swap icon between the input rows: isEnable picks the enabled or disabled drawable and
 * whether taps reach onClickListener.
 */
package exchange2

import io.noone.androidwallet.R
import androidx.annotation.LayoutRes
import bindings2.LinearImageBinding
import app.binding.EpoxyBaseModel

abstract class ExchangeSwapBaseModel(
    @LayoutRes layoutRes: Int
) : EpoxyBaseModel<ExchangeSwapHolder>(layoutRes) {

    var isEnable: Boolean = false
    var onClickListener: (() -> Unit)? = null

    /** The swap icon's click (app.browser.ActionClickListener kind 2): runs [onClickListener], nothing while it is unset. */
    val onSwapClickListener: () -> Unit get() = { onClickListener?.invoke() }

    final override fun bind(holder: ExchangeSwapHolder) {
        (holder.binding as LinearImageBinding).apply {
            // Cleared first so a disabled bind does not keep the handler a recycled view got from
            // an earlier enabled bind.
            icon.setOnClickListener(null)
            if (isEnable) {
                icon.setImageResource(R.drawable.swap_icon_enabled)
                icon.setOnClickListener {
                    onClickListener?.invoke()
                }
            } else {
                icon.setImageResource(R.drawable.swap_icon_disabled)
            }
        }
    }

}
