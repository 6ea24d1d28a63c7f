package query

import app.db.value.ValueCursor

/** A query that can be run, with the [mapper] that turns the cursor's current row into a [T]. */
abstract class ExecutableQuery<out T : Any>(val mapper: (ValueCursor) -> T)
