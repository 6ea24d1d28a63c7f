package checks

import androidx.core.util.Preconditions

/** State preconditions, message first (app.tasks2.CleanupTask), handed on to androidx.core's Preconditions. */
object StateChecks {
    /** Throws IllegalStateException with [message] unless [expression] holds. */
    @JvmStatic
    fun checkState(message: String?, expression: Boolean) = Preconditions.checkState(expression, message)
}
