package bundle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3

/** The three values combined by [combiner] once all three have come; the first error ends it. */
fun <A : Any, B : Any, C : Any, R : Any> zipThree(first: Single<A>, second: Single<B>, third: Single<C>,
    combiner: Function3<in A, in B, in C, out R>): Single<R> = Single.zip(first, second, third, combiner)

/** The two values combined by [combiner] once both have come; the first error ends it. */
fun <A : Any, B : Any, R : Any> zipPairSafe(first: Single<A>, second: Single<B>, combiner: BiFunction<in A, in B, out R>): Single<R> =
    Single.zip(first, second, combiner)
