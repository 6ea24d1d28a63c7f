/*
 * Describes a header list row whose content is RvModelType.HEADER. By default rightTitle is empty
 * and actionType is ActionType.NONE. Two headers count as the same only when leftTitle, rightTitle
 * and actionType all match.
 */
package alerts2

import alert.details.ui.RvModelType
import app.list.LoadingItemModel
import app.list.Typed

internal data class HeaderRvModel(
    val leftTitle: String,
    val rightTitle: String = "",
    val actionType: ActionType = ActionType.NONE,
) : LoadingItemModel() {

    override val content: Typed get() = RvModelType.HEADER

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = newItem is HeaderRvModel
            && leftTitle == newItem.leftTitle && rightTitle == newItem.rightTitle
            && actionType == newItem.actionType
}
