/*
 * Binds a WcBlockchainListItem into an icon-and-label panel: enabled items are drawn fully opaque
 * and disabled ones at 0.4 alpha, the name fills the label and the icon loads from the item's
 * model; other item types are ignored.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.loadImageFromModel
import app.ui.binding.IconLabelPanelBinding
import app.walletconnect.items.WcBlockchainListItem

internal class BlockchainViewHolder(val binding: IconLabelPanelBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is WcBlockchainListItem) return
        if (item.isEnabled) binding.root.alpha = 1.0F else binding.root.alpha = 0.4f
        binding.label.text = item.name
        binding.icon.loadImageFromModel(item.icon)
    }
}
