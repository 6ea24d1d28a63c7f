package app.status

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * A status screen's model (app.jalveno.ComponentSupplier kind 2 loads the first status of its
 * [repository] and maps it with [StatusMapper]).
 */
class StatusPm(val repository: StatusRepository) {

    /** Where the status comes from. */
    fun interface StatusRepository {
        fun observe(): Observable<Any>
    }

    /** A status as the screen shows it: its text. */
    object StatusMapper : Function<Any, String> {
        override fun apply(status: Any): String = status.toString()
    }
}
