/*
 * An immutable snapshot of the filter screen: an optional counter, one optional entry per filter
 * parameter, and optional wallet parameters.
 */
package filter

import app.state.Optional
import filter.FilterWalletParameterData as WalletParameterData

class FilterActivityModel(
    val filterCounter: Optional<Int>,
    val parameters: List<Optional<out FilterParameterData<*, *>>>,
    val walletParameters: Optional<WalletParameterData>,
) {

    /**
     * Equality and hashing use all three fields. Parameter lists are equal only with the same
     * entries in the same order, so two snapshots with equal content compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterActivityModel) return false

        if (filterCounter != other.filterCounter) return false
        if (parameters != other.parameters) return false
        if (walletParameters != other.walletParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterCounter.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + walletParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterActivityModel(filterCounter=$filterCounter, parameters=$parameters, walletParameters=$walletParameters)"
    }
}
