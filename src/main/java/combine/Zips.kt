package combine

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction

/** Zips of reactive sources. */
object Zips {
    /** The two values combined by [combiner] once both Singles have one. */
    @JvmStatic
    fun <A : Any, B : Any, R : Any> zipSingles(
        first: SingleSource<A>,
        second: SingleSource<B>,
        combiner: BiFunction<in A, in B, out R>,
    ): Single<R> = Single.zip(first, second, combiner)
}
