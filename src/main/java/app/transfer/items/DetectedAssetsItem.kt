/*
 * A DETECTED_ASSETS list item; two items match only when their assetCount is equal, for example 3
 * and 3.
 */
package app.transfer.items

class DetectedAssetsItem(
    val assetCount: Int,
) : ActionEventB(
        ActionEventB.Type.DETECTED_ASSETS,
    ) {
    override fun isSameAs(other: ActionEventB): Boolean =
        other is DetectedAssetsItem &&
            assetCount == other.assetCount
}
