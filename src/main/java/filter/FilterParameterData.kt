/*
 * Defines what every filter kind provides: whether it is selected, a match test per transaction,
 * selected and default counts, chips, deselection by position and summary text. The name and icon
 * given to the constructor are the default results of getName and getIcon.
 */
package filter

import app.alerts.model.TransactionItem
import app.filters.CarouselParameterModel
import resources.ResourcesRepository

abstract class FilterParameterData<T, R>(
    private val parameterName: String,
    val value: T,
    private val icon: Int,
    val type: FilterParameterType
) {
    abstract fun isSelected(): Boolean
    abstract fun matches(transaction: TransactionItem): Boolean
    abstract fun getSelectedCount(): Int
    abstract fun getDefaultCount(): Int
    open fun getIcon(): Int = icon
    open fun getName(): String = parameterName
    abstract fun getChips(resourcesRepository: ResourcesRepository): List<CarouselParameterModel>
    abstract fun select(position: Int): Boolean
    abstract fun getSelectedText(resourcesRepository: ResourcesRepository): String
}
