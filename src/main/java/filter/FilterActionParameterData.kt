/*
 * A filter parameter of kind ACTION that holds action entries, each an item with a selected flag.
 * It turns them into labels, chips and a per-transaction test. Most queries read parameters.
 * selectedParameters starts empty, and when it is non-empty it replaces parameters only through
 * getActiveParameters, which feeds getDefaultCount and getSelectedText. Updates swap in a new list
 * rather than mutating the current one.
 */
package filter

import app.filters.CarouselParameterModel
import app.ui2.ResourcesRepository
import filter.FilterType as AssetDaoImpl
import java.util.ArrayList
import app.alerts.model.TransactionItem
import app.transaction.TransactionType

class FilterActionParameterData(
    val parameterName: String,
    parameters: ArrayList<FilterDataList<AssetDaoImpl>>,
) : FilterParameterData<List<FilterDataList<AssetDaoImpl>>, Unit>(
    parameterName = parameterName,
    value = parameters,
    icon = 2131230986,
    type = FilterParameterType.ACTION,
) {
    /** The parameter over any list of its values (app.actions.InitSupplier kind 2 maps the filter types to them). */
    constructor(parameterName: String, parameters: List<FilterDataList<AssetDaoImpl>>) : this(parameterName, ArrayList(parameters))

    var parameters: List<FilterDataList<AssetDaoImpl>> = parameters
    val parameterIcon: Int = 2131230986
    var selectedParameters: List<FilterDataList<AssetDaoImpl>> = emptyList()

    override fun getName(): String = parameterName

    /**
     * Falls back to all parameters while selectedParameters is empty.
     */
    fun getActiveParameters(): List<FilterDataList<AssetDaoImpl>> {
        return selectedParameters.ifEmpty { parameters }
    }

    override fun getIcon(): Int = parameterIcon

    /**
     * isSelected and getSelectedCount read parameters directly, not the active list. With SEND
     * selected and RECEIVE not, they give true and 1.
     */
    override fun isSelected(): Boolean = parameters.any { it.isSelected }

    override fun getSelectedCount(): Int = parameters.count { it.isSelected }

    override fun getDefaultCount(): Int = getActiveParameters().count { it.isSelected }

    /**
     * A position outside 0 until size returns false and changes nothing. Otherwise the entry is
     * replaced by a copyWithSelection copy with false, in a fresh list, so lists held elsewhere
     * stay as they were.
     */
    override fun select(position: Int): Boolean {
        val action = parameters.getOrNull(position) ?: return false
        val newAction = FilterDataList.copyWithSelection(action, false)
        parameters = parameters.toMutableList()
            .apply { set(position, newAction) }
        return true
    }

    override fun getSelectedText(resources: ResourcesRepository): String =
        getActiveParameters()
            .filter { it.isSelected }
            .joinToString(", ") { resources.getString(getLabelRes(it.item)) }

    override fun matches(tx: TransactionItem): Boolean {
        // Only entries marked selected are tried, and with none selected the result is false. A
        // RECEIVE_PENDING transaction becomes RECEIVE and matches when a selected entry holds
        // RECEIVE. Unlisted types fall to BUY.
        val selectedList = parameters.filter { it.isSelected }
        selectedList.forEach {
            // Maps the transaction type to its action filter, as the history's rows name it.
            val action = when (tx.txType) {
                TransactionType.SEND, TransactionType.SEND_PENDING -> AssetDaoImpl.SEND
                TransactionType.RECEIVE, TransactionType.RECEIVE_PENDING -> AssetDaoImpl.RECEIVE
                TransactionType.DEFI_EXCHANGE, TransactionType.CEX_EXCHANGE -> AssetDaoImpl.EXCHANGE
                else -> AssetDaoImpl.BUY
            }
            if (action == it.item) return true
        }
        return false
    }

    override fun getChips(resources: ResourcesRepository): List<CarouselParameterModel> {
        // Chips come only from selected entries, each keeping its index in parameters. With just
        // the second of three entries selected, one chip results, with parameterIndex 1.
        return mutableListOf<CarouselParameterModel>().also { list ->
            parameters.forEachIndexed { index, item ->
                if (item.isSelected) {
                    list.add(
                        CarouselParameterModel(
                            parameterIndex = index,
                            parameterName = resources.getString(getLabelRes(item.item)),
                            parameterType = type,
                        )
                    )
                }
            }
        }
    }

    /**
     * Compares name, parameters and icon only. Two instances that differ only in
     * selectedParameters are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterActionParameterData) return false

        if (parameterName != other.parameterName) return false
        if (parameters != other.parameters) return false
        if (parameterIcon != other.parameterIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parameterName.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + parameterIcon.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterActionParameterData(parameterName=$parameterName, parameters=$parameters, parameterIcon=$parameterIcon)"
    }

    companion object {
        // String resource of the label, chosen by the action's ordinal.
        fun getLabelRes(actionItem: AssetDaoImpl): Int =
            when (actionItem.ordinal) {
                // An ordinal above 3 throws NoWhenBranchMatchedException.
                0 -> 2131952533
                1 -> 2131952530
                2 -> 2131952522
                3 -> 2131952528
                else -> throw NoWhenBranchMatchedException()
            }
    }
}
