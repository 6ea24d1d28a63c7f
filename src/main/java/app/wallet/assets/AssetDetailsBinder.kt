/*
 * Turns an inflated asset-details view into its ScreenAssetDetailsPagerBinding; the fragment
 * returns it as its binding factory.
 */
package app.wallet.assets

import android.view.View
import io.noone.androidwallet.databinding.ScreenAssetDetailsPagerBinding

object AssetDetailsBinder : (View) -> ScreenAssetDetailsPagerBinding {

    override fun invoke(view: View) = ScreenAssetDetailsPagerBinding.bind(view)
}
