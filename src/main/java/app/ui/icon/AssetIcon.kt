package app.ui.icon

/** One asset's icon in a row of icons: the icon's address and the asset name shown when it is missing. */
data class AssetIcon(
    val iconUrl: String?,
    val name: String,
)
