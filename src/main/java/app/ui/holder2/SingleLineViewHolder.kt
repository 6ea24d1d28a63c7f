/*
 * Shows a bank-transfer payment method as a single logo loaded from the model's urls, and leaves
 * the row as it is for any other model.
 */
package app.ui.holder2

import app.databinding.SingleLineBinding
import app.exchange.ui2.ProviderItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.loadImageFromModel

class SingleLineViewHolder(private val binding: SingleLineBinding) :
        BaseViewHolder(binding.root) {

    override fun bind(model: LoadingItemModel) {
        when (model) {
            is ProviderItem.BankTransfer -> {
                bindSingleLine(model)
            }
            else -> {
                return
            }
        }
    }

    private fun bindSingleLine(model: ProviderItem.BankTransfer) {
        binding.logo.also {
            it.loadImageFromModel(model.urls)
        }
    }
}
