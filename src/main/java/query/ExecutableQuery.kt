package query

import app.db.value.Value
import app.db.value.ValueCursor

/** A query that can be run, with the [mapper] that turns the cursor's current row into a [T]. */
abstract class ExecutableQuery<out T : Any>(val mapper: (ValueCursor) -> T) {
    /** Runs the query and gives what [mapper] makes of its cursor. */
    abstract fun <R> execute(mapper: (ValueCursor) -> Value<R>): Value<R>
}
