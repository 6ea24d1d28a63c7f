/*
 * Fills a dapp row from a DappItem: the image, with the item's local drawable passed as the
 * default, then name and description, then a click listener built from this holder and the item.
 */
package app.dapp

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.loadImage
import dapp.collection.ui.ItemClickAdapter
import layout.ItemDappBinding

class DappViewHolder(
  private val binding: ItemDappBinding,
  @JvmField val onItemClick: ItemClickAdapter,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        // Rows of any other type leave the view as it was.
        if (item !is DappItem) {
            return
        }

        binding.image.loadImage(
            imageData = item.images,
            defaultImageRes = item.imageLocalRes,
        )

        binding.name.text = item.name
        binding.description.text = item.description

        binding.root.setOnClickListener(ClickListener(this, item))
    }
}
