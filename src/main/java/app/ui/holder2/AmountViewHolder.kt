package app.ui.holder2

import app.databinding.AmountBinding
import app.exchange.ui2.BuyErrorTextUiModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.ViewUtils.buildText
import app.media.ViewUtils.loadImage
import app.media.ViewUtils.resolveColor
import app.media.ViewUtils.show

/**
 * Binds only BuyErrorTextUiModel items; any other model leaves the views exactly as a previous
 * bind left them.
 */
internal class AmountViewHolder(private val binding: AmountBinding) :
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
        val textColor = resolveColor(context, colorText)

        // Builds the label from the item text, passing the underlined part and whether it is
        // non-blank, so a blank underline part skips underlining.
        val text = item.text.buildText(
            item.textNeedsUnderlined,
            textColor,
            item.textNeedsUnderlined.isNotBlank()
        )

        // The icon is shown only when an image is present; with no image it keeps its previous
        // visibility.
        item.image?.let { url ->
            binding.icon.also { show(it) }.loadImage(url)
        }

        binding.label.also { show(it) }.apply {
            this.text = text
            setTextColor(resolveColor(binding.root.context, colorText))
        }
    }
}
