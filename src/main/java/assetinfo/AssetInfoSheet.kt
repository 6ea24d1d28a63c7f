package assetinfo

import android.view.View
import app.ui.factory.BaseBottomSheetFragment
import databinding.SheetAssetInfoBinding
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel

/** The asset info sheet: a header with the asset's title and an optional marker (app.ui.factory.ViewBinder kind 1 fills it). */
class AssetInfoSheet : BaseBottomSheetFragment<BaseViewModel, SheetAssetInfoBinding>(BaseViewModel::class) {
    override fun layoutResId(): Int = R.layout.sheet_asset_info

    override fun createBindingFactory(): (View) -> SheetAssetInfoBinding = SheetAssetInfoBinding::bind
}
