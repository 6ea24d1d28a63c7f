/*
 * Binds empty-state items. Anything but a DefaultBase is ignored, and a DefaultBase gets an
 * exchange click listener of kind 2 on its root.
 */
package app.ui.adapters

import exchange.ExchangeClickListener
import app.dalnelia.ItemClickListener
import app.transfer.items.ActionEventB
import app.transfer.items.DefaultBase
import app.ui.binding.EmptyBinding

class EmptyViewHolder(
    val binding: EmptyBinding,
    val listener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    override fun bind(item: ActionEventB) {
        if (item !is DefaultBase) return
        binding.root.setOnClickListener(ExchangeClickListener(this, 2))
        throw NullPointerException()
    }
}
