/*
 * Shows a WcFeeListItem as a fee text that swaps places with an animation while loading. The text
 * colour comes from a theme attribute: the unavailable colour on error and the primary text colour
 * otherwise. The row fades to 0.4 alpha when disabled.
 */
package app.holders

import io.noone.androidwallet.R
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.setTextColorFromAttr
import app.media.show
import app.ui.binding.AnimatedRowBinding
import app.walletconnect.items.WcFeeListItem

class FeeViewHolder(val binding: AnimatedRowBinding): BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is WcFeeListItem) return
        binding.text.run {
            text = item.feeValue
            if (item.hasError) {
                setTextColorFromAttr(R.attr.unAvailableColor)
            } else {
                setTextColorFromAttr(android.R.attr.textColorPrimary)
            }
        }
        if(item.isEnabled) binding.root.alpha = 1.0f else binding.root.alpha = 0.4f
        // Both branches set the visibility of both views, so a recycled row never shows the
        // animation and the text together; the animation is cancelled before it is hidden.
        if (item.isLoading) {
            binding.image.run {
                show()
                playAnimation()
            }
            binding.text.hide()
        } else {
            binding.text.show()
            binding.image.run {
                cancelAnimation()
                hide()
            }
        }
    }
}
