package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import bindings2.ButtonBinding

/**
 * Binds only a click handler; the item's contents are never read.
 */
class BackToWalletViewHolder(private val binding: ButtonBinding, private val onBackToWalletClickListener: () -> Unit) : BaseViewHolder(binding.rootView) {

    override fun bind(item: LoadingItemModel) {
        binding.rootView.setOnClickListener { onBackToWalletClickListener() }
    }
}
