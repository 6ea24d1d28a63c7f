/*
 * Puts a MessageListItem's text into the footer text view; any other item type leaves the view as
 * it was.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.ui.binding.TextFooterBinding
import app.walletconnect.items.MessageListItem

class MessageViewHolder(val binding: TextFooterBinding): BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is MessageListItem) return
        binding.text.text = item.text
    }
}
