/*
 * Stand-in for androidx.room:room-rxjava3 (RxRoom), which no registry serves. Only the members the
 * app's DAOs call. Observable queries hand on to room-runtime's own invalidation flow
 * (CoroutinesRoom.createFlow) and kotlinx-coroutines-rx3; one-shot queries run the callable on
 * subscription.
 */
package androidx.room.rxjava3

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable

object RxRoom {
    /**
     * Runs [callable] now and again each time one of [tableNames] changes, emitting every non-null
     * result (a query that finds no row emits nothing).
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun <T : Any> createFlowable(
        database: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        callable: Callable<*>,
    ): Flowable<T> =
        @Suppress("UNCHECKED_CAST")
        (CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable).filterNotNull() as kotlinx.coroutines.flow.Flow<T>).asFlowable()

    /** Runs [callable] on subscription; a query that finds no row fails with [EmptyResultSetException]. */
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<*>): Single<T> = Single.create { emitter ->
        try {
            val result = callable.call()
            if (result == null) {
                emitter.tryOnError(EmptyResultSetException("Query returned empty result set"))
            } else {
                @Suppress("UNCHECKED_CAST")
                emitter.onSuccess(result as T)
            }
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }
}
