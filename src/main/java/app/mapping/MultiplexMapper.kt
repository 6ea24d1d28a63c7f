package app.mapping

import app.exchange2.ConverterHost
import io.reactivex.rxjava3.functions.Function

/**
 * One mapping per kind. Kind 2 (the exchange screen): the rows built for the host; none built keeps the rows it shows.
 */
class MultiplexMapper(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        2 -> (value as List<*>).ifEmpty { (target as ConverterHost).items.value.orEmpty() }
        else -> throw IllegalArgumentException("MultiplexMapper kind $kind")
    }
}
