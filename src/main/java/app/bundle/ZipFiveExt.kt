package app.bundle

import io.reactivex.rxjava3.core.Single

/** This Single's value zipped with four others by [zipper] (the send-all step of the paper wallet, send.flow.SendFlowMapper). */
fun <A : Any, B : Any, C : Any, D : Any, E : Any, R : Any> Single<A>.zipFive(
    s2: Single<B>, s3: Single<C>, s4: Single<D>, s5: Single<E>, zipper: (A, B, C, D, E) -> R,
): Single<R> = Single.zip(this, s2, s3, s4, s5) { a, b, c, d, e -> zipper(a, b, c, d, e) }
