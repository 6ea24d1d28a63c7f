/*
 * Models a selection slot: unselected with a title, selected with images, or empty.
 */
package app.exchange3

import app.media.ImageUrls

sealed class SelectableItem {
    data class NotSelected(val title: String) : SelectableItem()

    data class Data(
        val title: String,
        val imageUrls: ImageUrls,
        val additionalImageUrls: ImageUrls?,
    ) : SelectableItem()

    object SelectableItemEmpty : SelectableItem()
}
