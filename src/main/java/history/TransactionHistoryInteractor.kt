package history

/**
 * The transaction history's source, as the latest-transaction step reads it (app.exchange.ExchangeHandler kind 2):
 * [itemMapper] turns a transaction, with the known assets, into its list items.
 */
interface TransactionHistoryInteractor {
    val itemMapper: ItemMapper

    fun interface ItemMapper {
        fun map(transaction: Any?, assets: List<Any?>): List<Any?>
    }
}
