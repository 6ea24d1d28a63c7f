/*
 * Holds a header row whose animator set comes lazily from a provider of kind 4. recycle cancels
 * that set, which must be an AnimatorSet for the cast to succeed.
 */
package app.ui.adapters

import app.dalnelia.ItemClickListener
import ui.tron.resources.ProviderFactory
import app.transfer.items.ActionEventB
import app.transfer.items.HeaderItem
import bindings.TransferHistoryBinding as LoadingBinding
import app.meta.Lazies

class LoadingViewHolder(
    val binding: LoadingBinding,
    val baseMainScreenListener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    val animatorSet = Lazies.create(ProviderFactory(this, 4))

    override fun bind(item: ActionEventB) {
        item as HeaderItem
        throw NullPointerException()
    }

    override fun recycle() {
        (animatorSet.value as android.animation.AnimatorSet).cancel()
    }
}
