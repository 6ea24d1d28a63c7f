package app.errors4

import app.cash.sqldelight.db.SqlPreparedStatement
import hp.d_2
import wp.f0_2
import wp.r0_2

/**
 * Dispatches on kind: 0 binds payload as a string query argument, any other value renders a type
 * argument; payload must match the cast each branch makes.
 */
class StatementBinder(private val payload: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            // Binds the single string argument of a query
            0 -> {
                (input as SqlPreparedStatement).bindString(0, payload as String)
                Unit
            }
            // Renders one type argument, with its variance unless it is invariant
            else -> {
                val argumentType = input as f0_2
                when {
                    // A star projection renders as "*" with no variance or type.
                    argumentType.c() -> "*"
                    else -> {
                        val renderTypeParameter = (payload as d_2).X(argumentType.type)
                        when (argumentType.b()) {
                            // Invariant arguments omit the variance keyword; others prefix it with
                            // a space, so "out T" rather than "T".
                            r0_2.INVARIANT -> renderTypeParameter
                            else -> "${argumentType.b()} $renderTypeParameter"
                        }
                    }
                }
            }
        }
    }
}
