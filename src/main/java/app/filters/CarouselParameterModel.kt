/*
 * Represents one carousel entry as a BaseAction identified by index, name and parameter type.
 * matches, equals and hashCode all use exactly these three fields, so two entries count as the
 * same item only when all three agree.
 */
package app.filters

import filter.FilterType as ActionType
import app.history2.BaseAction
import filter.FilterParameterType as ParameterType

class CarouselParameterModel(
    val parameterIndex: Int,
    val parameterName: String,
    val parameterType: ParameterType
) : BaseAction() {

    /**
     * Returns false for any other BaseAction subtype; for this type it gives the same answer as
     * equals.
     */
    override fun matches(newItem: BaseAction): Boolean {
        return newItem is CarouselParameterModel &&
                parameterIndex == newItem.parameterIndex &&
                parameterName == newItem.parameterName &&
                parameterType == newItem.parameterType
    }

    override fun apply() {
        // only touches the action types; the result is not used
        ActionType.values()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselParameterModel) return false

        if (parameterIndex != other.parameterIndex) return false
        if (parameterName != other.parameterName) return false
        if (parameterType != other.parameterType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parameterIndex
        result = 31 * result + parameterName.hashCode()
        result = 31 * result + parameterType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarouselParameterModel(parameterIndex=$parameterIndex, parameterName=$parameterName, parameterType=$parameterType)"
    }
}
