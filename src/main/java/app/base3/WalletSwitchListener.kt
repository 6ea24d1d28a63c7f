/*
 * Handles a wallet row's switch: it stores the checked state in the WalletItem, then emits the
 * item's asset on the presentation model's assetEnabled relay when checked or its assetDisabled
 * relay when unchecked. The item must be a WalletItem and the fragment's presentation model an
 * AddWalletsPm, or the casts throw.
 */
package app.base3

import android.widget.CompoundButton
import app.assets.rx.AddWalletsPm
import app.rx.emit

class WalletSwitchListener(
    val item: LoadingItemModel,
    val holder : AddWalletsAdapter.WalletItemViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val wallet = item as WalletItem
        wallet.isEnabled = isChecked
        val asset = wallet.asset

        if (isChecked) {
            (holder.listener.presentationModel() as AddWalletsPm).assetEnabled.let { observer ->
                observer.emit(asset)
            }
        } else {
            (holder.listener.presentationModel() as AddWalletsPm).assetDisabled.let { observer ->
                observer.emit(asset)
            }
        }
        
    }
}
