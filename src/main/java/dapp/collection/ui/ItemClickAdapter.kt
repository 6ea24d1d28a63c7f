package dapp.collection.ui

import app.dapp.DappItem
import app.list.LoadingItemModel

/** A tapped row of the dapp list: a dapp's row hands its dapp on (loading rows do nothing). */
class ItemClickAdapter(private val onDappClick: (DappItem) -> Unit) : (LoadingItemModel) -> Unit {
    override fun invoke(item: LoadingItemModel) {
        if (item is DappItem) onDappClick(item)
    }
}
