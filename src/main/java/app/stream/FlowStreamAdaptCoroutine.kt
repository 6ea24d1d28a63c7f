package app.stream

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.collect
import kotlin.coroutines.Continuation
import org.reactivestreams.Publisher

internal class FlowStreamAdaptCoroutine<T : Any>(private val source: Publisher<T>) : suspend (FlowCollector<T>) -> Unit {
    /** The form FlowCallAdapter builds it in, as a compiled suspend lambda: the source and a completion (none). */
    constructor(source: Publisher<T>, completion: Continuation<*>?) : this(source)

    override suspend operator fun invoke(value: FlowCollector<T>) {
        // collect cancels the subscription when the loop ends or throws, including when the
        // collector is cancelled.
        source.collect { element ->
                        value.emit(element)
        }
    }
}
