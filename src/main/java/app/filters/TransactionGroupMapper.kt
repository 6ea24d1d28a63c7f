/*
 * Turns a flat transaction list into history rows: one date header per day, followed by that day's
 * transactions, each tagged with its position in the group.
 */
package app.filters

import app.alerts.model.TransactionItem
import app.history.HistoryItems
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionGroupMapper(private val resourcesHolder: FilterResourcesHolder) {

    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH)

    fun buildGroupedItems(
        transactions: ArrayList<TransactionItem>,
        outputList: ArrayList<Any>
    ) {
        // Keys are the formatted day in the default time zone. groupBy keeps first-seen order, so
        // headers follow the input order rather than being sorted.
        val groupedItems = transactions
            .groupBy { dateFormat.format(Date(it.timestamp)) }

        groupedItems.toList().forEach { (headerText, transactionsForDate) ->
            outputList.add(HistoryItems.ListItem.Header.Title(headerText))

            val transactionGroupSize = transactionsForDate.size

            // Position example: three rows give TOP, MIDDLE, BOTTOM; a lone row gives SINGLE,
            // which is checked first so it never becomes TOP.
            val mappedTransactions = transactionsForDate.mapIndexed { index, item ->
                val position = when {
                    transactionGroupSize == 1 -> HistoryItems.ListItem.Transaction.Position.SINGLE
                    index == 0 -> HistoryItems.ListItem.Transaction.Position.TOP
                    index == transactionGroupSize - 1 -> HistoryItems.ListItem.Transaction.Position.BOTTOM
                    else -> HistoryItems.ListItem.Transaction.Position.MIDDLE
                }

                HistoryItems.ListItem.Transaction.Row(
                    transaction = item,
                    transactionPosition = position
                )
            }

            outputList.addAll(mappedTransactions)
        }
    }
}
