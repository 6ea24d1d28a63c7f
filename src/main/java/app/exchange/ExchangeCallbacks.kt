package app.exchange

import io.reactivex.rxjava3.functions.Function

/** Steps run once a model's store has answered; [kind] selects which, for [target]. */
class ExchangeCallbacks(private val target: Any, private val kind: Int) : Function<Any, Any> {
    /** Kind 13 (ExchangeHandler kind 13, wallets.SettingsViewModel2): the addresses are saved; nothing is carried on. */
    override fun apply(saved: Any): Any = Unit
}
