/*
 * Switches a status row between a message and a loader depending on the model type. A text model
 * stops and hides the progress animation and shows the label in its theme colour. The empty text
 * model plays the animation and hides the message. Any other model leaves the row unchanged.
 */
package app.ui.holder2

import io.noone.buy.databinding.ViewNewBuyTextWithLoaderBinding
import app.exchange.ui2.TextItemUiModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.resolveThemeAttr
import app.media.show

internal class StatusViewHolder(private val binding: ViewNewBuyTextWithLoaderBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(model: LoadingItemModel) {
        when (model) {
            is TextItemUiModel.TextUiModel -> {
                bindTextView(model)
            }
            is TextItemUiModel.EmptyTextUiModel -> {
                bindLoading(model)
            }
            else -> {}
        }
    }

    private fun bindTextView(item: TextItemUiModel.TextUiModel) {
        binding.progress.also { it.hide() }
        binding.progress.cancelAnimation()

        binding.message.also { it.root.show() }.also {
            it.label.setText(item.text)
            // colorText is a theme attribute, resolved against this view's context into a colour.
            it.label.setTextColor(binding.root.context.resolveThemeAttr(item.colorText))
        }
    }

    private fun bindLoading(item: TextItemUiModel.EmptyTextUiModel) {
        binding.progress.also { it.show() }
        binding.progress.playAnimation()

        binding.message.also { it.root.hide() }
    }
}
