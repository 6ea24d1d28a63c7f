package ledger

/** A fee table's rows: each pairs a [Key] (what is charged) with a [Value] (how much). */
object FeeRows {
    class Key
    class Value
    class Row(val key: Key, val value: Value)

    /** The row of [key] and [value] (app.erc20.send.FeeTransactionBuilder.appendPart). */
    fun construct(key: Key, value: Value): Row = Row(key, value)
}
