/*
 * Parameter row item of type PARAM that holds a title, a description, an orientation model and an
 * enabled flag.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import app.orientation.OrientationModel
import brarenia.ProcessingRvModelBase

data class ProcessingParamRvModel(
    val title: String,
    val description: String,
    val orientationModel: OrientationModel,
    val isEnable: Boolean
) : ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.PARAM

    /**
     * Compares all four fields, the same as data-class equality, so toggling isEnable alone makes
     * it a different item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingParamRvModel && title == newItem.title &&
                description == newItem.description && orientationModel == newItem.orientationModel &&
                isEnable == newItem.isEnable
}
