package app.about.ui

import android.view.ViewGroup
import app.about.AboutView
import app.databinding.ViewAboutItemBinding
import app.databinding.ViewAboutRecyclerAppCardItemBinding
import app.databinding.ViewAboutRecyclerCopyrightItemBinding
import app.databinding.ViewAboutRecyclerRateItemBinding
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter

class AboutAdapter(
        val itemClickListener: AboutView.EventHandler,
        val ratingListener: AboutView.IntHandler
) : LoadingStateAdapter() {

    override fun inflateBinding(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder = when (viewType) {
        AboutItemKind.APP_INFO_ITEM.ordinal -> TextViewHolder(viewBindingBuilder(parent, ViewAboutRecyclerAppCardItemBinding::inflate))
        AboutItemKind.RATE_ITEM.ordinal -> RateViewHolder(viewBindingBuilder(parent, ViewAboutRecyclerRateItemBinding::inflate), ratingListener)
        AboutItemKind.ABOUT_ITEM.ordinal -> AppCardViewHolder(viewBindingBuilder(parent, ViewAboutItemBinding::inflate), itemClickListener)
        AboutItemKind.COPYRIGHT_ITEM.ordinal -> CopyrightViewHolder(viewBindingBuilder(parent, ViewAboutRecyclerCopyrightItemBinding::inflate))
        else -> super.inflateBinding(parent, viewType)
    }
}
