package app.dapp

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import app.media.inflater
import dapp.collection.ui.ItemClickAdapter
import io.noone.android.feature.dapp_browser.databinding.ItemDappBinding
import io.noone.androidwallet.R
import layout.LayoutHolder
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The dapp collection's grid (dapp.collection.ui.DappCollectionFragment): a row per dapp ([DappViewHolder]; a tap hands
 * the dapp to [onDappClick]), blinking placeholders while the list loads ([LoadingViewHolder]), and the base adapter's
 * rows (the empty row) otherwise.
 */
class DappListAdapter(private val onDappClick: (DappItem) -> Unit) : LoadingStateAdapter() {

    /** The rows shown; a new list is diffed against the old one. */
    var items: List<LoadingItemModel>
        get() = currentList
        set(value) = submitList(value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        DappItemType.Dapp.type -> DappViewHolder(
            ItemDappBinding.inflate(parent.inflater, parent, false), ItemClickAdapter(onDappClick)
        )
        DappItemType.Loading.type -> LoadingViewHolder(
            LayoutHolder(parent.inflater.inflate(R.layout.loading_item, parent, false) as ConstraintLayout)
        )
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
