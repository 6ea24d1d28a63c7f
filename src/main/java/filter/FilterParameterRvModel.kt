/*
 * One row of the filter list describing a parameter: a title, its values joined into one string,
 * an icon and the parameter type, shown with the PARAMETER item type.
 */
package filter

import app.adapter.AdapterItem
import app.adapter.AdapterItemType

class FilterParameterRvModel(
    val title: String,
    val parameterList: String,
    val icon: Int,
    val parameterType: FilterParameterType
) : AdapterItem() {
    /**
     * Compares title, parameterList and parameterType but not icon, while equals does compare
     * icon. Two rows that differ only in icon therefore count as the same content yet are not
     * equal.
     */
    override fun isContentSame(newItem: AdapterItem): Boolean {
        return when (newItem) {
            is FilterParameterRvModel -> {
                title == newItem.title
                        && parameterList == newItem.parameterList
                        && parameterType == newItem.parameterType
            }
            else -> false
        }
    }

    override fun getAction(): AdapterItemType {
        return AdapterItemType.PARAMETER
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterParameterRvModel

        if (title != other.title) return false
        if (parameterList != other.parameterList) return false
        if (icon != other.icon) return false
        if (parameterType != other.parameterType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + parameterList.hashCode()
        result = 31 * result + icon
        result = 31 * result + parameterType.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterParameterRvModel(title=$title, parameterList=$parameterList, icon=$icon, parameterType=$parameterType)"
    }
}
