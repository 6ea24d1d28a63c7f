package app.errors4

import app.cash.sqldelight.db.SqlCursor

class PairingTopicCursorMapper(private val pairFactory: TopicPairFactory) : (SqlCursor) -> TopicPair {
    /**
     * Columns 0 and 1 must be non-null; a null value throws before the factory is called.
     */
    override fun invoke(cursor: SqlCursor) = pairFactory.invoke(
        cursor.getString(0)!!,
        cursor.getString(1)!!
    )
}
