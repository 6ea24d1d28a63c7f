package brarenia

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import io.noone.androidwallet.databinding.ViewBrareNiaItemBinding
import io.noone.androidwallet.databinding.ViewTextSelectorItemBinding

/**
 * The selector dialogs' list (asset, fiat and option pickers): wallet rows (app.dalralix.BrareNiaItemRvModel) and
 * text options (app.dalralix.TextSelectorItemRvModel) and messages (messages.MessageItem) beside LoadingStateAdapter's loading and error rows. A tap on a
 * row hands its identifier to [onClick]; the error row's refresh calls [onRefresh].
 */
class BrareNiaAdapter(
    private val onRefresh: () -> Unit = {},
    private val onClick: (String) -> Unit,
) : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        ItemViewType.ITEM.type -> BrareNiaItemViewHolder(viewBindingBuilder(parent, ViewBrareNiaItemBinding::inflate), onClick)
        ItemViewType.TEXT.type -> TextSelectorItemViewHolder(viewBindingBuilder(parent, ViewTextSelectorItemBinding::inflate), onClick)
        ItemViewType.MESSAGE.type -> MessageViewHolder(viewBindingBuilder(parent, ViewTextSelectorItemBinding::inflate))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onRefreshClickListener() = onRefresh()
}
