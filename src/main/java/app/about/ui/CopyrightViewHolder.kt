package app.about.ui

import app.about.items.AboutCopyrightItem
import app.databinding.ViewAboutRecyclerCopyrightItemBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel

class CopyrightViewHolder(val binding: ViewAboutRecyclerCopyrightItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is AboutCopyrightItem) return

        binding.title.text = item.copyright
    }
}
