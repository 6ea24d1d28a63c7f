/*
 * Puts the info text of an AboutAppInfoRvModel into the row's title; other item models are
 * ignored.
 */
package app.about.ui

import app.about.items.AboutAppInfoRvModel
import app.databinding.ViewAboutRecyclerAppCardItemBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel

class TextViewHolder(val binding: ViewAboutRecyclerAppCardItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is AboutAppInfoRvModel) return

        binding.title.text = item.info
    }
}
