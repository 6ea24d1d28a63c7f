package rxutil

import common.Optional
import relay.RxStateHolder

/** A relay that starts with [value], wrapped so an absent value (null) can still be held and emitted. */
fun <T : Any> createOptionalRelay(value: T?): RxStateHolder<Optional<T>> = RxStateHolder.createDefault(Optional(value))
