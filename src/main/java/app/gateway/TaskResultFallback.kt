/*
 * Fallbacks that ignore their input: as an Rx error mapper it yields an empty Optional, and as a
 * Play services Task continuation it yields -1.
 */
package app.gateway

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import common.Optional
import io.reactivex.rxjava3.functions.Function

class TaskResultFallback : Function<Throwable, Any>, Continuation<Any?, Int> {
    override fun apply(t: Throwable): Any = Optional<Any>(null)

    override fun then(task: Task<Any?>): Int = -1
}
