package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import databinding.ViewExchangeProcessingFailBtnsBinding

class SupportViewHolder(private val binding: ViewExchangeProcessingFailBtnsBinding,
                        private val onSupportClickListener: () -> Unit,
                        private val onTryAgainClickListener: () -> Unit) : BaseViewHolder(binding.root) {

    /**
     * The first button opens support and the second retries; the item's contents are never read.
     */
    override fun bind(item: LoadingItemModel) {
        binding.firstButton.setOnClickListener { onSupportClickListener() }
        binding.secondButton.setOnClickListener { onTryAgainClickListener() }
    }

    /**
     * Drops both handlers so a recycled row cannot fire the previous callbacks.
     */
    override fun clear() {
        binding.firstButton.setOnClickListener(null)
        binding.secondButton.setOnClickListener(null)
    }

    /** The row's support click (app.ui.LimitsClickListener kind 2 runs it): the first button's action. */
    val onClick: () -> Unit get() = onSupportClickListener

    /** Runs the retry action, as the row's second button does (app.cylevan.UiClickListener kind 2). */
    fun onTryAgainClickListener() = onTryAgainClickListener.invoke()
}
