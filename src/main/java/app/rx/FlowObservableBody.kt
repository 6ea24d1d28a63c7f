package app.rx

import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * The body of kotlinx-coroutines-rx3's Flow.asObservable (RxConvertKt.asObservable$lambda$0): it collects [flow] in
 * [context] into [emitter] and cancels the collection when the emitter is disposed. The served library keeps it
 * private, so it is reached by reflection under its real name.
 */
object FlowObservableBody {
    private val body by lazy {
        Class.forName("kotlinx.coroutines.rx3.RxConvertKt").getDeclaredMethod(
            "asObservable\$lambda\$0",
            CoroutineContext::class.java, Flow::class.java, ObservableEmitter::class.java
        ).apply { isAccessible = true }
    }

    @JvmStatic
    fun subscribe(context: CoroutineContext, flow: Flow<*>, emitter: ObservableEmitter<*>) {
        try {
            body.invoke(null, context, flow, emitter)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
