/*
 * Binds a WcDappListItem into the dapp row: alpha is 1.0 when enabled and 0.4 otherwise, the icon
 * loads from dappIcon, and the name and URL texts are filled; other item types are skipped.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.loadImageFromModel
import app.ui.binding.ViewWcDappBinding
import app.walletconnect.items.WcDappListItem

class DappViewHolder(val binding: ViewWcDappBinding): BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is WcDappListItem) return
        if(item.isEnabled) binding.root.alpha = 1.0f else binding.root.alpha = 0.4f
        binding.icon.loadImageFromModel(item.dappIcon)
        binding.name.text = item.dappName
        binding.url.text = item.dappUrl
    }
}
