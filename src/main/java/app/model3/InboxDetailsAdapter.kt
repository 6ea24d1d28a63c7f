/*
 * Shows inbox entries in a RecyclerView. Lists are diffed through AsyncDifferConfig with
 * InboxItemDiffCallback, and each item's createLink().viewType picks one of six holder layouts.
 * Each holder fills its binding only when the item has the model class it expects. Every holder
 * except the spacer first calls BaseViewHolder.bind, which calls onLoadMore near the end of the
 * list, so paging is driven by binding. Action-button taps reach itemActionListener, directly or
 * through AlertClickListener.
 */
package app.model3

import alertui.AlertClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage
import app.media.hide
import app.media.inflater
import app.media.show
import app.ui.binding.CurrencyAlertInboxItemBinding
import app.ui.binding.ImagesAlertInboxItemBinding
import app.ui.binding.MessageInboxItemBinding
import app.ui.binding.TitleInboxItemBinding
import components.SpacerBinding
import inbox.item.InboxBalanceAlertRvModel
import inbox.item.InboxCurrencyAlertRvModel
import inbox.item.InboxEmptyStateRvModel
import inbox.item.InboxTransactionRvModel
import inbox.item.PageLoaderModel
import io.noone.androidwallet.R

class InboxDetailsAdapter(
    private val onLoadMore: () -> Unit,
    val itemActionListener: (BaseItem) -> Unit,
) :
    ListAdapter<BaseItem, InboxDetailsAdapter.BaseViewHolder>(
        AsyncDifferConfig.Builder<BaseItem>(
            InboxItemDiffCallback()
        ).build()
    ) {

    /**
     * Counts the snapshot the differ last applied, not a list still being diffed, so it matches
     * what getItem reads.
     */
    override fun getItemCount() = currentList.size

    /**
     * createLink() runs on every lookup, and its viewType must be 1 to 6 or onCreateViewHolder
     * throws.
     */
    override fun getItemViewType(position: Int) = getItem(position).createLink().viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        holder.bind(getItem(position), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = parent.inflater
        // view types are the values returned by the item's createLink().viewType
        return when {

            (viewType == 6) -> {
                val view =
                    inflater.inflate(R.layout.message_inbox_item, parent, false)
                // Inflating with attach set to false leaves attaching to RecyclerView, and bind()
                // only looks up child views in that root.
                val binding = MessageInboxItemBinding.bind(view)
                MessageViewHolder(binding)
            }
            (viewType == 2) -> {
                val view =
                    inflater.inflate(R.layout.currency_alert_inbox_item, parent, false)
                val binding = CurrencyAlertInboxItemBinding.bind(view)
                IconItemViewHolder(binding)
            }
            (viewType == 1) -> {
                val view =
                    inflater.inflate(R.layout.images_alert_inbox_item, parent, false)
                val binding = ImagesAlertInboxItemBinding.bind(view)
                ImagesItemViewHolder(binding)
            }
            (viewType == 3) -> {
                val view =
                    inflater.inflate(R.layout.title_inbox_item, parent, false)
                val binding = TitleInboxItemBinding.bind(view)
                TitleViewHolder(binding)
            }
            (viewType == 4) -> {
                val view =
                    inflater.inflate(R.layout.loader_inbox_item, parent, false) as FrameLayout
                PlaceholderViewHolder(view)
            }
            (viewType == 5) -> {
                // Type 5 inflates the spacer through its generated binding, using parent for
                // layout params without attaching.
                SpacerViewHolder(SpacerBinding.inflate(inflater, parent, false).root)
            }
            else -> throw IllegalAccessError("uncorrected recycler view type")
        }
    }


    private inner class ImagesItemViewHolder(private val binding: ImagesAlertInboxItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: BaseItem, position: Int) {
            super.bind(item, position)
            // A non-matching item returns after the paging check, leaving the views as last bound,
            // so viewType 1 is expected to carry only InboxBalanceAlertRvModel.
            if (item !is InboxBalanceAlertRvModel) return
            with(binding) {
                time.text = item.lastEditing
                title.text = item.title
                images.setImages(item.images, null)
                // A new listener replaces the old one on every bind, so a recycled holder reports
                // the item it now shows.
                actionButton.setOnClickListener { itemActionListener(item) }
            }
        }
    }

    private inner class IconItemViewHolder(private val binding: CurrencyAlertInboxItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(item: BaseItem, position: Int) {
            super.bind(item, position)

            if (item !is InboxCurrencyAlertRvModel) return

            binding.title.text = item.title
            loadImage(
                28,
                binding.icon,
                null,
                item.image.lightImage,
                item.image.darkImage,
                false
            )
            binding.time.text = item.lastEditing
            // Unlike the other holders, this click goes through AlertClickListener, given the
            // adapter, the item and the value 1, instead of calling itemActionListener here.
            binding.actionButton.setOnClickListener(AlertClickListener(this@InboxDetailsAdapter, item, 1))
        }
    }

    private inner class TitleViewHolder(private val binding: TitleInboxItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(item: BaseItem, position: Int) {
            super.bind(item, position)
            if (item !is InboxEmptyStateRvModel) return
            binding.title.text = item.title
        }
    }

    private inner class SpacerViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Skips super, so binding a spacer never triggers onLoadMore, even when it is the last
         * item.
         */
        override fun bind(item: BaseItem, position: Int) {}
    }

    private inner class PlaceholderViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * The loader holder only runs the base paging check, so binding a loader near the end
         * requests the next page.
         */
        override fun bind(item: BaseItem, position: Int) {
            super.bind(item, position)
            val isPageLoader = item is PageLoaderModel
        }

    }

    private inner class MessageViewHolder(private val binding: MessageInboxItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(item: BaseItem, position: Int) {
            super.bind(item, position)
            if (item !is InboxTransactionRvModel) return
            with(binding) {
                title.text = item.title
                val text = item.text
                // Both branches are needed because a recycled holder may arrive with the body
                // hidden or showing another message.
                if (text.isEmpty()) body.hide()
                else {
                    body.text = text
                    body.show()
                }
                images.setImages(item.images, null)
                time.text = item.lastEditing
                actionButton.setOnClickListener { itemActionListener(item) }
            }
        }
    }

    open inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: BaseItem, position: Int) {
            // With 10 items, binding position 8 or 9 (>= 10 - 2) calls onLoadMore. It fires on
            // every such bind, rebinds included, so the callback must tolerate repeated calls.
            // With one item the threshold is -1, so position 0 triggers it.
            if (position >= currentList.size - 2) onLoadMore.invoke()
        }
    }
}
