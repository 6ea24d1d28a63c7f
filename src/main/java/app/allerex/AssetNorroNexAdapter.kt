/*
 * Builds the view holders for a list of asset networks. The item view type gets a row bound
 * through AssetNorroNexItemInflater and wired to the click listener. Every other view type falls
 * back to the loading-state adapter's own holders.
 */
package app.allerex

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.market.assetnetwork.AssetClickReference

class AssetNorroNexAdapter(private val listener: AssetClickReference) : LoadingStateAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            // Matches the ordinal that AssetNorroNexItemRvModel.getContent returns, so
            // reordering the enum changes this mapping.
            AssetNorroNexViewType.ITEM.ordinal -> {
                AssetNorroNexItemViewHolder(
                    viewBindingBuilder(parent, AssetNorroNexItemInflater), listener
                )
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
