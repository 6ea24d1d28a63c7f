/*
 * Defines a closed set of control rows whose content is always RvModelType.CONTROL_CHEVRON, so the
 * subclasses differ only in their fields and sameness checks. Each subclass counts another row as
 * the same item only if it is the same subclass with equal selectionMode and category.
 * ChevronWithActionRvModel also compares title and action.
 */
package alerts2

import alert.details.ui.RvModelType
import app.list.LoadingItemModel
import app.list.Typed
import selection.OrientationModel

internal sealed class ControlRvModel(
    val title: String?,
    val selectionMode: OrientationModel = OrientationModel.SINGLE,
    val category: ControlCategory = ControlCategory.NOTIFICATION
) : LoadingItemModel() {

    override val content: Typed get() = RvModelType.CONTROL_CHEVRON

    /**
     * Passes only a null title, so selectionMode and category keep their SINGLE and NOTIFICATION
     * defaults; the other two subclasses do the same.
     */
    internal class PlainControlRvModel : ControlRvModel(null) {

        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = newItem is PlainControlRvModel
                && selectionMode == newItem.selectionMode && category == newItem.category
    }

    internal class ChevronWithActionRvModel(
        title: String,
        val action: String
    ) : ControlRvModel(title) {

        /**
         * The title here is never null because the constructor requires a String.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = newItem is ChevronWithActionRvModel
                && title == newItem.title && action == newItem.action && selectionMode == newItem.selectionMode &&
                category == newItem.category
    }

    internal class SecondaryControlRvModel : ControlRvModel(null) {

        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = newItem is SecondaryControlRvModel
                && selectionMode == newItem.selectionMode && category == newItem.category
    }
}
