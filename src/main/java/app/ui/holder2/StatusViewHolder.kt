package app.ui.holder2

import app.databinding.StatusBinding
import app.exchange.ui2.TextItemUiModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.ViewUtils.hide
import app.media.ViewUtils.resolveColor
import app.media.ViewUtils.show

/**
 * Shows either a colored message or a progress indicator, never both.
 */
internal class StatusViewHolder(private val binding: StatusBinding) :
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
        // Progress is hidden and stopped before the message is shown.
        binding.progress.also { hide(it) }
        binding.progress.c()

        binding.message.also { show(it.root) }.also {
            it.label.setText(item.text)
            it.label.setTextColor(resolveColor(binding.root.context, item.colorText))
        }
    }

    /**
     * Empty text means loading: progress shows and the message is hidden.
     */
    private fun bindLoading(item: TextItemUiModel.EmptyTextUiModel) {
        binding.progress.also { show(it) }
        binding.progress.e()

        binding.message.also { hide(it.root) }
    }
}
