package app.steps

import io.reactivex.rxjava3.functions.BiFunction

/** Kind 4: the updated wallet and the relay's wallet of a send, as a pair. */
class CombineStep(private val target: Any, private val kind: Int) : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(o: Any, o1: Any): Pair<Any, Any> = o to o1
}
