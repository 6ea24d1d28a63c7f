/*
 * Rx mapper that wraps a Boolean in BackupStatus; any other input fails at the cast.
 */
package app.gateway

import app.backup.BackupStatus
import io.reactivex.rxjava3.functions.Function

internal class BooleanWrapMapper : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return BackupStatus(t as Boolean)
    }

    companion object {
        val instance = BooleanWrapMapper()
    }
}
