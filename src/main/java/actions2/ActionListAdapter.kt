package actions2

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import databinding.ViewTxDetailsRecyclerActionItemBinding

/**
 * The action rows' list (a TitleItem each, shown like TxDetailsAdapter's action row): a tapped row hands
 * its action to [ActionListener] through [ItemClickListener].
 */
class ActionListAdapter {

    class ActionItemViewHolder(
        val binding: ViewTxDetailsRecyclerActionItemBinding,
        @JvmField val listener: ActionListener
    ) : BaseViewHolder(binding.root) {

        override fun bind(data: LoadingItemModel) {
            binding.title.text = (data as TitleItem).title
            binding.root.setOnClickListener(ItemClickListener(this, data))
        }
    }
}

/** Told which action row ([TitleAction]) was tapped. */
interface ActionListener {
    fun onTitleItemClicked(action: TitleAction)
}
