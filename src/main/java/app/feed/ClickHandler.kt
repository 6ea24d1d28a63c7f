/*
 * Displays a list of ClickEvent items in a RecyclerView, with the list differ computing updates
 * off the main thread through FeedItemDiffCallback. Every position reports view type 1, so
 * onCreateViewHolder always inflates an ImageTwoTextsBinding into an ItemViewHolder. Binding acts
 * only on ClickPayload items. For those it picks a background drawable from the item's
 * orientation, sets the title and attaches a ClickListener built from kind 1, this adapter and the
 * item.
 */
package app.feed

import io.noone.androidwallet.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.inflater
import app.ui.binding.ImageTwoTextsBinding
import app.ui.notifications.PresenterCallbackRef
import exchange.ClickListener
import settings.notifications.ClickPayload

internal class ClickHandler(
    val presenterCallback: PresenterCallbackRef
) : ListAdapter<ClickEvent, ClickHandler.BaseViewHolder>(
    AsyncDifferConfig.Builder<ClickEvent>(FeedItemDiffCallback()).build()
) {
    /**
     * Returning 1 for every position keeps onCreateViewHolder on its only valid branch.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position).viewType
        // The list has a single view type
        return 1
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) = holder.bind(getItem(position))

    /**
     * Any view type other than 1 throws IllegalAccessError, which cannot happen while
     * getItemViewType returns only 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        1 -> ItemViewHolder(ImageTwoTextsBinding.inflate(parent.inflater, parent))
        else -> throw IllegalAccessError("uncorrected recycler view type")
    }

    inner class ItemViewHolder(val binding: ImageTwoTextsBinding) : ClickHandler.BaseViewHolder(
        binding.root
    ) {
        override fun bind(item: ClickEvent) {
            // Items that are not ClickPayload return early and leave the view untouched.
            if (item !is ClickPayload) return
            binding.root.run {
                when (item.orientation) {
                    Orientation.NONE -> setBackgroundResource(2131230873)
                    Orientation.TOP -> setBackgroundResource(R.drawable.shr_wallet_small_top_rounded)
                    Orientation.CENTER -> setBackgroundResource(R.drawable.shp_wallet_small_center)
                    Orientation.BOTTOM -> setBackgroundResource(R.drawable.sh_wallet_small_bottom_rounded)
                }

                binding.title.setText(item.title)
                // Each bind installs a fresh listener, so a recycled holder's clicks refer to the
                // item it now shows.
                setOnClickListener(ClickListener(1, this@ClickHandler, item))
            }
        }
    }

    /**
     * The base bind does nothing; ItemViewHolder overrides it.
     */
    open class BaseViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        open fun bind(item: ClickEvent) {}
    }
}
