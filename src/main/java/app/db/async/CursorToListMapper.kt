package app.db.async

import app.db.value.Value
import app.db.value.ValueCursor
import query.ExecutableQuery

/**
 * Mapper to convert a cursor from executing a value query into a list on T. Returns an empty
 * list if the cursor had no rows.
 */
class CursorToListMapper<T : Any>(val query: ExecutableQuery<T>) : (ValueCursor) -> Value<List<T>> {
    override fun invoke(cursor: ValueCursor): Value<List<T>> {
        // The first next() moves onto the first row.
        return if (!cursor.next().value) {
            Value.ConstantValue(mutableListOf<T>())
        } else {
            val list = mutableListOf<T>()
            do {
                // Each row is mapped before the next advance.
                list.add(query.mapper(cursor))
            } while (cursor.next().value)
            Value.ConstantValue(list)
        }
    }
}
