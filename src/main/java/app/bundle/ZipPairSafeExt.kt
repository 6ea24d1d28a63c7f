package app.bundle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * [zipPairSafe] called on its first Single (app.gateway.BalanceRepository's balance changes): both values are
 * combined by [combiner] once both succeed; the first error wins.
 */
@Suppress("UNCHECKED_CAST")
fun Single<*>.zipPairSafe(other: Single<*>, combiner: BiFunction<Any, Any, Any>): Single<Any> =
    zipPairSafe(this as Single<Any>, other as Single<Any>, combiner)
