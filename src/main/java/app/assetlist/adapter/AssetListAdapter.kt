package app.assetlist.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The rows of the asset list (app.assetlist.AssetListFragment), drawn by the delegates added to it; [setItems] replaces them. */
class AssetListAdapter : ListDelegationAdapter<List<Any>>() {
    init {
        items = emptyList()
    }

    /** Called with the asset id of a tapped row. */
    var onItemClickListener: (String) -> Unit = {}
}
