/*
 * The single error row of the add-wallets list, typed DETECTED_ASSETS_ERROR and matched only by
 * its class when lists are diffed.
 */
package app.base3

object DetectedAssetsErrorItem : AddWalletsItem() {

    override val content: Typed
        get() = AddWalletsItemType.DETECTED_ASSETS_ERROR

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is DetectedAssetsErrorItem
    }
}
