package app.flow

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable

/** Flows as Rx streams, for the models that mix them (app.jalveno.SwapViewModel's event store). */
object FlowConverters {
    @JvmStatic
    fun <T : Any> toObservable(flow: Flow<T>): Observable<T> = flow.asObservable()
}
