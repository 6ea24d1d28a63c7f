package app.alerts3

import io.reactivex.rxjava3.functions.BiFunction

/** Pairs a screen event with the amount entered when it came: the amount is what is taken on. */
object AmountInputZipper : BiFunction<Any, Any, Any> {
    override fun apply(event: Any, amount: Any): Any = amount
}
