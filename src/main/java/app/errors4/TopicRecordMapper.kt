package app.errors4

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import java.io.Serializable
import storage.TopicAdapters

class TopicRecordMapper(
    private val rowFactory: Serializable,
    private val adapters: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Constructor argument types depend on kind: strings for 0, a row factory and TopicAdapters
     * otherwise.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Binds the two string arguments of a query
            0 -> {
                val statement = input as SqlPreparedStatement
                statement.bindString(0, rowFactory as String)
                // Bind indexes are zero-based here and follow the order of the query's two
                // placeholders.
                statement.bindString(1, adapters as String)
            }
            // Maps a cursor row to a record through the column adapters
            else -> {
                val cursor = input as SqlCursor
                val topicName = cursor.getString(0)!!
                // Column 1 is the only nullable column; a null value skips decoding and yields
                // null tags.
                val tagsJson = cursor.getString(1)
                val queries = adapters as TopicAdapters
                val columns = queries.columns
                val tags = tagsJson?.let { columns.listAdapter.decode(it) }
                // Columns 2 to 4 must be non-null, otherwise the non-null assertion throws before
                // the row factory runs.
                val partitions = columns.firstAdapter.decode(cursor.getString(2)!!)
                val offsetsJson = columns.secondAdapter.decode(cursor.getString(3)!!)
                val consumerGroup = columns.thirdAdapter.decode(cursor.getString(4)!!)
                (rowFactory as Function5<String, List<String>?, Any, Any, Any, Any?>)
                    .invoke(topicName, tags, partitions, offsetsJson, consumerGroup)
            }
        }
    }
}
