/*
 * Creates the About list's view holders from a view type, which is the ordinal of an AboutItemType
 * constant. Each of the four known constants gets its own binding and holder, and any other type
 * is left to LoadingStateAdapter. The two handlers given to the constructor are passed on to the
 * holders that raise events: clicks go to AppCardViewHolder and ratings go to RateViewHolder.
 */
package app.about.ui

import android.view.ViewGroup
import about.AboutScreen as AboutView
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

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder = when (viewType) {
        AboutItemType.APP_INFO_ITEM.ordinal -> TextViewHolder(viewBindingBuilder(parent, ViewAboutRecyclerAppCardItemBinding::inflate))
        AboutItemType.RATE_ITEM.ordinal -> RateViewHolder(viewBindingBuilder(parent, ViewAboutRecyclerRateItemBinding::inflate), ratingListener)
        AboutItemType.ITEM.ordinal -> AppCardViewHolder(viewBindingBuilder(parent, ViewAboutItemBinding::inflate), itemClickListener)
        AboutItemType.COPYRIGHT.ordinal -> CopyrightViewHolder(viewBindingBuilder(parent, ViewAboutRecyclerCopyrightItemBinding::inflate))
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
