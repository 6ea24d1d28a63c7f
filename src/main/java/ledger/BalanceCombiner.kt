package ledger

/** One part of a fee table: the rows added to it, in order (app.erc20.send.FeeTransactionBuilder.appendPart). */
class BalanceCombiner {
    val rows = ArrayList<FeeRows.Row>()

    fun add(row: FeeRows.Row) {
        rows += row
    }
}
