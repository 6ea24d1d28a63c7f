package app.bundle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

/** Three Singles run together, their values combined by a step typed for them (app.exchange.approve.ApproveWalletMapper). */
@JvmName("zipThreeTyped")
fun <A : Any, B : Any, C : Any, R : Any> zipThree(
    s1: Single<A>,
    s2: Single<B>,
    s3: Single<C>,
    f: Function3<A, B, C, R>
): Single<R> = Single.zip(s1, s2, s3, f)
