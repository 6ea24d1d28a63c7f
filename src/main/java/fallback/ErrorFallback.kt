package fallback

import io.reactivex.rxjava3.functions.Function

/** What a failed stream goes on with (onErrorReturn): [value], whatever the error was. */
class ErrorFallback<T : Any>(private val value: T) : Function<Throwable, T> {
    /** The same, in the form of the merged steps that name their kind (app.gateway.PairTransformer kind 2, app.exchange.ui.WalletFlowMapper kinds 3 and 4): each goes on with its item. */
    constructor(value: T, @Suppress("UNUSED_PARAMETER") kind: Int) : this(value)

    override fun apply(error: Throwable): T = value
}
