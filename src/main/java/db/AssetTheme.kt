/*
 * Display styling for an asset: sort order, icon size, radius, padding and dark and light
 * foreground values.
 */
package db

class AssetTheme(
    @JvmField val parentAssetId: String,
    @JvmField val sortOrder: Int,
    @JvmField val iconSize: Int,
    @JvmField val darkForeground: List<Int>,
    @JvmField val radius: Int,
    @JvmField val padding: Int,
    @JvmField val lightForeground: List<Int>,
)
