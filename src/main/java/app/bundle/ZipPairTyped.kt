package app.bundle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction

/**
 * [zipPair] with its types kept (app.text.FeeEstimator's Cardano token fee): both Singles' values go to [b], whose
 * Single is then awaited.
 */
@JvmName("zipPairTyped")
fun <A : Any, B : Any, R : Any> zipPair(
    s0: SingleSource<A>,
    s1: SingleSource<B>,
    b: BiFunction<in A, in B, out SingleSource<R>>
): Single<R> = Single.zip(s0, s1, b).flatMap { it }
