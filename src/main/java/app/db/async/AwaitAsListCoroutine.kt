/*
 * Suspending function object that appends each mapped cursor row to the caller's list and returns
 * that same list, so earlier entries stay in front.
 */
package app.db.async

import app.db.value.Value
import app.db.value.ValueCursor
import query.ExecutableQuery

class AwaitAsListCoroutine<T : Any>(
    val value: Value.AsyncValue<Boolean>,
    val result: ArrayList<T>,
    val query: ExecutableQuery<T>,
    val cursor: ValueCursor,
) : suspend () -> ArrayList<T> {

    override suspend fun invoke(): ArrayList<T> {
        // The async value tells whether the cursor has a first row.
        if (!value.getter()) {
            return result
        }
        while (true) {
            result.add(query.mapper(cursor))
            // Mapping comes before each advance, so the current row is always kept.
            if (!cursor.next().await()) {
                break
            }
        }
        return result
    }
}
