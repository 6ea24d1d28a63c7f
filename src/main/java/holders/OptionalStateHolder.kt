package holders

import app.state.StateHolder
import common.Optional

/** A state holder of an optional value, starting with [initial] (empty when null). */
fun <T> optionalStateHolder(initial: T?): StateHolder<Optional<T>> = StateHolder.of(Optional(initial))
