package interop

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable

/** A coroutine flow as an RxJava stream (WalletViewMapper's store role). */
object FlowInterop {
    @JvmStatic
    fun <T : Any> toSource(flow: Flow<T>): Observable<T> = flow.asObservable()
}
