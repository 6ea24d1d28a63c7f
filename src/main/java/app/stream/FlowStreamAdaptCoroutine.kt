package app.stream

import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.openSubscription
import org.reactivestreams.Publisher

internal class FlowStreamAdaptCoroutine<T : Any>(private val source: Publisher<T>) {
    suspend operator fun invoke(value: FlowCollector<T>) {
        // consume cancels the subscription when the loop ends or throws, including when the
        // collector is cancelled.
        source.openSubscription()
                .consume {
                    for (element in this) {
                        value.emit(element)
                    }
                }
    }
}
