package db

/**
 * Foreground colours are lists of ints; their length is not checked here.
 */
class AssetTheme(
    val parentAssetId: String,
    val sortOrder: Int,
    val iconSize: Int,
    val darkForeground: List<Int>,
    val radius: Int,
    val padding: Int,
    val lightForeground: List<Int>,
)
