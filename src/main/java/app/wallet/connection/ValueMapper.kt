package app.wallet.connection


import io.reactivex.rxjava3.core.Single
import optional.Optional
import java.math.BigDecimal

/**
 * Maps any value to zero. (The first commit merged two other mappings into this class under kinds
 * 1 and 2: Firebase messaging's event encoder and a load-failure state; neither is app code here.)
 */
class ValueMapper(private val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {
        return BigDecimal.ZERO
    }

    companion object {
        @JvmStatic
        fun <T : Any> just(it: T?): Single<Optional<T>> = Single.just(Optional(it))

        /** [just] under the name the buy preset steps (app.di.bundle.CryptoPresetLoader, PresetQuoteLoader) give their empty result by. */
        @JvmStatic
        fun <T : Any> justOptional(it: T?): Single<Optional<T>> = just(it)
    }
}
