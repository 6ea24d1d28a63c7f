package assetinfomodels

import androidx.annotation.StyleRes

/** The asset info sheet's header: the title, and an optional marker text with the text appearance it is drawn in. */
data class AssetInfoHeader(val title: String, val marker: String?, @StyleRes val markerStyle: Int?)
