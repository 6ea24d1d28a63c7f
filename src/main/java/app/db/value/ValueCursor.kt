package app.db.value

/**
 * A cursor over the rows of an executed query: [next] moves onto the next row and tells whether there was one, at once
 * ([Value.ConstantValue]) or, over an asynchronous driver, through [Value.await].
 */
interface ValueCursor {
    fun next(): Value<Boolean>
}
