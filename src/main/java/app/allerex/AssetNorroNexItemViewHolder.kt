/*
 * Fills one asset-network row with the model's icon, name, description and balance. Tapping the
 * row passes the model to the click listener.
 */
package app.allerex

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.market.assetnetwork.AssetClickReference
import app.media.hide
import app.media.loadImage
import app.media.show
import io.noone.androidwallet.databinding.ViewAssetNorroNexItemBinding

internal class AssetNorroNexItemViewHolder(
    internal val binding: ViewAssetNorroNexItemBinding,
    private val onItemClickListener: AssetClickReference
) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        // Items of any other model type are ignored, so the row keeps whatever it showed before.
        if (item !is AssetNorroNexItemRvModel) return
        binding.root.setOnClickListener {
            onItemClickListener(item)
        }
        binding.icon.loadImage(lightImageUrl = item.lightIconUrl, darkImageUrl = item.darkIconUrl)
        binding.name.text = item.assetNetworkName
        // A null description hides the view. A non-null one shows it again, because a recycled row
        // may have hidden it earlier.
        item.assetNetworkDescription?.let {
            binding.description.show()
            binding.description.text = it
        } ?: run { binding.description.hide() }
        // A null balance clears the text, so a recycled row does not keep an earlier item's
        // balance.
        item.balance?.let {
            binding.balance.text = it
        } ?: run { binding.balance.text = "" }
    }
}
