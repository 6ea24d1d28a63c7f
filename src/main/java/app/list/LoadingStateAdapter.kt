package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import app.media.inflater
import app.processing.holders.BackButtonViewHolder
import app.processing.holders.MultiTypeViewHolder
import app.processing.holders.RefreshViewHolder
import app.processing.holders.EmptyViewHolder as SimpleLoaderViewHolder
import app.processing.holders.TextViewHolder
import io.noone.ui_components.databinding.ViewBigPrimaryButtonBinding
import io.noone.ui_components.databinding.ViewErrorRefreshBinding
import io.noone.ui_components.databinding.ViewFullscreenTitleBinding
import io.noone.ui_components.databinding.ViewSimpleLoaderBinding
import io.noone.ui_components.databinding.ViewTextBinding

/**
 * Item view types are negative so subclasses can use zero and positive types without clashing.
 */
abstract class LoadingStateAdapter : ListAdapter<LoadingItemModel, BaseViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback()).build()
) {

    final override fun getItemCount(): Int = currentList.size

    /**
     * Each view type maps to one layout; an unknown type throws, so every item's content type must
     * be one of -1 to -5.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            -1 -> SimpleLoaderViewHolder(
                viewBindingBuilder(parent, SimpleLoaderInflater).root
            )

            -2 -> RefreshViewHolder(
                viewBindingBuilder(parent, ErrorRefreshInflater),
                RefreshClickAction(this)
            )

            -3 -> MultiTypeViewHolder(
                viewBindingBuilder(parent, FullscreenTitleInflater)
            )

            -5 -> BackButtonViewHolder(
                viewBindingBuilder(parent, BigPrimaryButtonInflater),
                BigPrimaryButtonAction(this)
            )

            -4 -> TextViewHolder(viewBindingBuilder(parent, TextInflater))

            else -> throw IllegalAccessError("uncorrected recycler view type")
        }
    }

    /**
     * Binding is final so every holder fills itself from the item model.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Clears the holder so no stale content is shown when it is reused.
     */
    final override fun onViewRecycled(holder: BaseViewHolder) {
        holder.clear()
    }

    /**
     * The view type comes from the item content, so content type and onCreateViewHolder cases must
     * stay in sync.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.content.type
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches item views itself.
     */
    fun <VB : ViewBinding> viewBindingBuilder(
        parent: ViewGroup,
        inflate: (layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB,
    ): VB {
        val inflater = parent.inflater
        return inflate(inflater, parent, false)
    }

    /** Shows [items] (rows of this adapter, LoadingItemModel), under the name the swap's processing sheet hands them by (app.jalveno.ActionDispatch kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun setBaseItems(items: List<Any>) = submitList(items as List<LoadingItemModel>)

    /**
     * Default ignores refresh taps; subclasses showing the error row override this.
     */
    /** Shows [content] as the list's rows (the transaction preview's rows, app.transaction.preview.TxDetailsCallbacks). */
    fun submitContent(content: List<LoadingItemModel>) = submitList(content)

    open fun onRefreshClickListener() {}

    /** Reloads the list's content; adapters whose screen can reload it override this (calviLio.CalviLioAdapter). */
    open fun refresh() {}

    /**
     * Default ignores button taps; subclasses showing the button row override this.
     */
    open fun onBigPrimaryButtonClick() {}

    /** The refresh row's tap: [onRefreshClickListener] of the adapter. */
    class RefreshClickAction(private val adapter: LoadingStateAdapter) : () -> Unit {
        override fun invoke() = adapter.onRefreshClickListener()
    }

    /** The button row's tap: [onBigPrimaryButtonClick] of the adapter. */
    class BigPrimaryButtonAction(private val adapter: LoadingStateAdapter) : () -> Unit {
        override fun invoke() = adapter.onBigPrimaryButtonClick()
    }

    private object ErrorRefreshInflater :
        (LayoutInflater, ViewGroup, Boolean) -> ViewErrorRefreshBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean,
        ) = ViewErrorRefreshBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * Unlike the others this accepts a null parent, matching the loader binding's inflate
     * signature.
     */
    private object SimpleLoaderInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ViewSimpleLoaderBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ) = ViewSimpleLoaderBinding.inflate(layoutInflater, parent, attachToParent)
    }

    private object TextInflater : (LayoutInflater, ViewGroup, Boolean) -> ViewTextBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean,
        ) = ViewTextBinding.inflate(layoutInflater, parent, attachToParent)
    }

    private object FullscreenTitleInflater :
        (LayoutInflater, ViewGroup, Boolean) -> ViewFullscreenTitleBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean,
        ) = ViewFullscreenTitleBinding.inflate(layoutInflater, parent, attachToParent)
    }

    private object BigPrimaryButtonInflater :
        (LayoutInflater, ViewGroup, Boolean) -> ViewBigPrimaryButtonBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean,
        ) = ViewBigPrimaryButtonBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
