/*
 * Holds the three optional filter parts (action, date, wallet) as one value. Equality and hashing
 * cover all three, so two models with equal parts compare equal.
 */
package app.filters

import filter.FilterDateParameterData as DateFilterParameterData
import filter.FilterActionParameterData
import filter.FilterWalletParameterData as WalletParameterData
import state.Optional

class AllFiltersModel(
    val action: Optional<FilterActionParameterData>,
    val date: Optional<DateFilterParameterData>,
    val wallet: Optional<WalletParameterData>
) {

    /**
     * True only when all three optionals report isSelected; a single unselected part makes the
     * whole result false.
     */
    fun isAllSelected(): Boolean {
        return action.isSelected && date.isSelected && wallet.isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllFiltersModel) return false

        if (action != other.action) return false
        if (date != other.date) return false
        if (wallet != other.wallet) return false

        return true
    }

    /**
     * Mixes the three hashes with the usual 31 multiplier, so the result agrees with equals.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + wallet.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllFiltersModel(action=$action, date=$date, wallet=$wallet)"
    }


}
