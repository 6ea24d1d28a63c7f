package app.assets

/** An asset as the filtered asset lists read it: its code. */
data class AssetInfo(val code: String)
