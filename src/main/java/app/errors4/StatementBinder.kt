package app.errors4

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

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
                val argumentType = input as TypeProjection
                when {
                    // A star projection renders as "*" with no variance or type.
                    argumentType.isStarProjection -> "*"
                    else -> {
                        val renderTypeParameter = (payload as DescriptorRenderer).renderType(argumentType.type)
                        when (argumentType.projectionKind) {
                            // Invariant arguments omit the variance keyword; others prefix it with
                            // a space, so "out T" rather than "T".
                            Variance.INVARIANT -> renderTypeParameter
                            else -> "${argumentType.projectionKind} $renderTypeParameter"
                        }
                    }
                }
            }
        }
    }
}
