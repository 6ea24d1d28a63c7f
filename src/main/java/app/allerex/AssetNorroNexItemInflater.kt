package app.allerex

import android.view.LayoutInflater
import android.view.ViewGroup
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ViewAssetNorroNexItemBinding

// Inflates the item layout, optionally attaches it to the parent and binds its views.
internal object AssetNorroNexItemInflater : Function3<LayoutInflater, ViewGroup, Boolean, ViewAssetNorroNexItemBinding> {
    /**
     * Inflates with attachToRoot false so layout params come from the parent, then adds the view
     * manually only when attach is true.
     */
    override operator fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup, attach: Boolean): ViewAssetNorroNexItemBinding {
        val view = inflater.inflate(R.layout.view_asset_network_selector_item, viewGroup, false)
        if (attach) {
            viewGroup.addView(view)
        }
        // Binding is built from the inflated view itself, not the parent, so it works whether or
        // not it was attached.
        return ViewAssetNorroNexItemBinding.bind(view)
    }
}
