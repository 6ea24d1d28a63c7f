package app.assetlist.adapter

import app.asset2.AssetScreen
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The rows of the asset list (app.assetlist.AssetListFragment), drawn by the delegates added to it; [setItems] replaces them. */
class AssetListAdapter() : ListDelegationAdapter<List<Any>>() {
    init {
        items = emptyList()
    }

    /** The adapter of the asset screen's rows (app.asset2.AssetScreen), which hands them over by [submitList]. */
    constructor(@Suppress("UNUSED_PARAMETER") screen: AssetScreen) : this()

    /** Shows [rows] in place of the current ones. */
    fun submitList(rows: List<*>) {
        items = rows.filterNotNull()
        notifyDataSetChanged()
    }

    /** Called with the asset id of a tapped row. */
    var onItemClickListener: (String) -> Unit = {}
}
