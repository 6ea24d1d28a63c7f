/*
 * Renders a BuyErrorTextUiModel row as an optional icon next to a coloured label, and leaves the
 * row untouched for any other model.
 */
package app.ui.holder2

import io.noone.buy.databinding.ViewNewBuyTextBinding
import app.exchange.ui2.BuyErrorTextUiModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.buildText
import app.media.resolveThemeAttr
import app.media.show
import app.media.loadImage
import android.view.View

internal class AmountViewHolder(private val binding: ViewNewBuyTextBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(model: LoadingItemModel) {
        when (model) {
            is BuyErrorTextUiModel -> {
                bindAmountView(model)
            }
            else -> {
                return
            }
        }
    }

    private fun bindAmountView(item: BuyErrorTextUiModel) {
        val context = binding.root.context
        val colorText = item.colorText
        // colorText is a theme attribute, so it is resolved against this view's context into a
        // colour value before use.
        val textColor = context.resolveThemeAttr(colorText)

        // buildText receives three things: the part to underline, the resolved colour, and a flag
        // that is true only when that part is not blank. For example, an empty textNeedsUnderlined
        // passes false.
        val text = item.text.buildText(
            item.textNeedsUnderlined,
            textColor,
            item.textNeedsUnderlined.isNotBlank()
        )

        // The icon is shown only when an image is present; with no image it is hidden.
        item.image?.let { url ->
            binding.icon.also { it.show() }.loadImage(lightImageUrl = url.lightImage, darkImageUrl = url.darkImage)
        }
        if (item.image == null) binding.icon.visibility = View.GONE

        binding.label.also { it.show() }.apply {
            this.text = text
            setTextColor(binding.root.context.resolveThemeAttr(colorText))
        }
    }
}
