/*
 * Recycler adapter for ListItem rows. Submitted lists are diffed by DiffCallback, each item's type
 * supplies its view type, and onCreateViewHolder maps that view type to a header holder or a
 * content holder. Each holder casts the item to its own subclass, so a view type and its item
 * class must stay paired. Content rows get a background chosen by style, the themed card style,
 * light and dark icons, texts with a badge, an optional ticker appearance, an action image and a
 * subtitle.
 */
package app.list2

import io.noone.androidwallet.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.applyStyle
import app.media.inflater as inflaterFrom
import app.media.loadIcon
import app.media.loadImageFromModel as loadImageUrls
import app.style.OrientationModel
import app.ticker.TickerUtils
import app.ui.binding.ContentItemBinding
import app.ui.binding.TextCaptionBinding

internal class ListItemAdapter
    : ListAdapter<ListItem, ListItemAdapter.BaseHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.viewType
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // A view type with no branch here throws IllegalStateException, so every ListItemType
        // needs a holder.
        return when (viewType) {
            ListItemType.ITEM.viewType -> ItemHolder(ContentItemBinding.inflate(parent.inflaterFrom, parent, false))
            ListItemType.HEADER.viewType -> TextHolder(TextCaptionBinding.inflate(parent.inflaterFrom, parent, false))
            else -> throw IllegalStateException()
        }
    }

    // Picks the background drawable by the style's position in its enum
    private fun View.setBackgroundResourceForStyle(style: OrientationModel) {
        // Because the choice follows ordinal rather than name, reordering OrientationModel's
        // constants changes which background each style gets. Ordinals 0 to 3 are mapped, and any
        // higher ordinal throws.
        when (style.ordinal) {
            0 -> setBackgroundResource(2131230873)
            1 -> setBackgroundResource(2131230927)
            2 -> setBackgroundResource(2131230860)
            3 -> setBackgroundResource(2131230928)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: ListItem)
    }

    inner class TextHolder(val binding: TextCaptionBinding) : BaseHolder(binding.root) {

        override fun bind(item: ListItem) {
            // Throws ClassCastException if a non-header item reaches this holder. This relies on
            // the view-type pairing in onCreateViewHolder.
            val headerItem = item as ListItem.HeaderItem
            binding.text.text = headerItem.title
        }
    }

    inner class ItemHolder(
        private val binding: ContentItemBinding
    ) : BaseHolder(binding.root) {

        override fun bind(item: ListItem) {
            val contentItem = item as ListItem.ContentItem
            binding.root.setBackgroundResourceForStyle(contentItem.style)
            binding.root.applyStyle(R.attr.cardStyle)
            binding.icon.loadIcon(
                lightUrl = contentItem.lightIconUrl,
                darkUrl = contentItem.darkIconUrl,
                corners = 28
            )
            binding.title.setTexts(
                title = contentItem.title.orEmpty(),
                description = contentItem.description,
                badge = contentItem.badge
            )
            contentItem.icon?.let {
                TickerUtils.applyAppearance(binding.title.ticker,
                    it
                )
            }
            // With a null action the action image is hidden, so a recycled row shows no stale image.
            binding.actionImage.visibility = if (contentItem.action == null) View.INVISIBLE else View.VISIBLE
            contentItem.action?.also {
                binding.actionImage.loadImageUrls(it)
            }
            // A null subtitle sets empty text, so a recycled row does not keep the previous
            // subtitle.
            binding.subtitle.text = contentItem.subtitle
        }
    }
}
