/*
 * Binds a row whose root view, when tapped, runs the back-to-wallet callback given at
 * construction; the item's contents are never read.
 */
package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import databinding.ViewExchangeProceessingBackBtnBinding

class BackToWalletViewHolder(private val binding: ViewExchangeProceessingBackBtnBinding, val onBackToWalletClickListener: () -> Unit) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        binding.root.setOnClickListener { onBackToWalletClickListener() }
    }
}
