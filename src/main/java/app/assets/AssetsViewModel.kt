package app.assets

/** How [AssetSorter] orders a list: as it is listed, or reversed. */
enum class SortType { AS_LISTED, REVERSED }

/** Orders a list of assets by a [SortType]. */
class AssetSorter {
    fun sort(assets: List<*>, type: SortType): List<*> = when (type) {
        SortType.AS_LISTED -> assets.toList()
        SortType.REVERSED -> assets.reversed()
    }
}

/** The assets list's model as app.buy.Holder's sorting step reads it: the list's sorter. */
class AssetsViewModel(val sorter: AssetSorter = AssetSorter())
