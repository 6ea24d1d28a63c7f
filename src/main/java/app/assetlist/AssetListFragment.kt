package app.assetlist

import androidx.fragment.app.Fragment
import app.assetlist.adapter.AssetListAdapter

/** A list of assets (app.jalveno.SwapActionHandler kind 2 hands it its rows). */
open class AssetListFragment : Fragment() {
    val adapter: Lazy<AssetListAdapter> = lazy { AssetListAdapter() }
}
