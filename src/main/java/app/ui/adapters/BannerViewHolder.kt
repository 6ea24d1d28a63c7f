/*
 * Binds a small action card, putting its text in the title and its icon in the image, and makes
 * the row send the item through a list-item click listener of kind 2.
 */
package app.ui.adapters

import app.dalnelia.ItemClickListener
import app.transfer.items.ActionEventB
import app.transfer.items.SmallActionCardItem
import app.ui.binding.ImageTextAltBinding
import app.ui.listitem.ListItemClickListener

class BannerViewHolder(
    val binding: ImageTextAltBinding,
    val baseMainScreenListener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    override fun bind(item: ActionEventB) {
        // Any other item type makes this cast throw ClassCastException.
        val cardItem = item as SmallActionCardItem
        binding.title.text = cardItem.text
        binding.icon.setImageResource(cardItem.iconRes)
        binding.root.setOnClickListener(ListItemClickListener(2, this, item))
    }
}
