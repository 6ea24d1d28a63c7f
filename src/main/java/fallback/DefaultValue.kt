package fallback

import io.reactivex.rxjava3.functions.Function

/**
 * What a failed load goes on with, chosen by [kind] (onErrorReturn): kind 6, a coin's history in app.wallet5.WalletHelper
 * kind 7, is an empty list, so one failing coin does not fail the combined list.
 */
class DefaultValue(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = emptyList<Any>()
}
