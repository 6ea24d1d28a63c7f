package app.rx

import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable
import kotlin.coroutines.CoroutineContext

/**
 * The body of an Observable made from [flow]: kotlinx-coroutines-rx3's Flow.asObservable collects it in [context], and
 * its items, error and end go to [emitter]; disposing the emitter cancels the collection.
 */
object FlowObservableBody {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun subscribe(context: CoroutineContext, flow: Flow<*>, emitter: ObservableEmitter<Any>) {
        emitter.setDisposable(
            (flow as Flow<Any>).asObservable(context).subscribe(emitter::onNext, emitter::onError, emitter::onComplete)
        )
    }
}
