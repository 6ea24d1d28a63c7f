package app.assets

import android.view.View
import app.databinding.ItemAssetBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** What the assets list (app.core.DispatchFunction kind 2, the asset row delegate) tells its screen. */
interface AssetsAdapterCallbacks {
    /** The row of [item] was tapped. */
    fun onAssetClicked(item: Any?)
}

/** Kind 0: a tap on an asset row's container hands the row's item to [callbacks]. */
class AssetItemClickListener(
    private val kind: Int,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val callbacks: AssetsAdapterCallbacks,
) : View.OnClickListener {
    override fun onClick(view: View) = callbacks.onAssetClicked(holder.item)
}

/** Kind 0: binds an asset row: its container carries the row's item (read back by a tap). */
class AssetItemBinder(private val holder: AdapterDelegateViewBindingViewHolder<*, *>, private val kind: Int) :
    (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        (holder.binding as ItemAssetBinding).container.tag = holder.item
    }
}
