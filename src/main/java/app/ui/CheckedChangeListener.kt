/*
 * Sends an asset item's asset to one of two view model relays, depending on whether its checkbox
 * was checked or unchecked.
 */
package app.ui

import android.widget.CompoundButton
import app.asset2.AssetsViewModel

class CheckedChangeListener(
    val holder: BitcoinCashDataGateway.ItemType,
    val item: AssetDaoImpl,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Both casts throw if the holder's view model is not an AssetsViewModel or the item is not
        // an AssetItem.
        if (isChecked)
            (holder.fragment.viewModel as AssetsViewModel).walletsRelay.consumer().accept((item as AssetDaoImpl.AssetItem).asset)
        else
            (holder.fragment.viewModel as AssetsViewModel).assetRelay.consumer().accept((item as AssetDaoImpl.AssetItem).asset)
    }
}
