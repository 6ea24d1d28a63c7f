package app.mapping

import app.exchange2.ConverterHost
import common.Optional
import filter.FilterDataList
import filter.FilterParameterData
import filter.FilterWalletParameterData
import io.reactivex.rxjava3.functions.Function

/**
 * One mapping per kind. Kind 2 (the exchange screen): the rows built for the host; none built keeps the rows it shows.
 * Kind 4: see its branch.
 */
class MultiplexMapper(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        2 -> (value as List<*>).ifEmpty { (target as ConverterHost).items.value.orEmpty() }
        // Kind 4 (the activity filter, MultiplexHandler kind 10): the wallet at index [target] of the wallet filter's
        // shown list chosen or un-chosen (pending until the screen applies it), as PriceAlertState.getWalletFilter does.
        4 -> {
            val wallets = value as FilterWalletParameterData
            val index = target as Int
            val rows = wallets.getVisibleParameters().toMutableList()
            rows.getOrNull(index)?.let { rows[index] = FilterDataList(it.item, !it.isSelected) }
            wallets.filteredParameters = rows
            Optional<FilterParameterData<*, *>>(wallets)
        }
        else -> throw IllegalArgumentException("MultiplexMapper kind $kind")
    }
}
