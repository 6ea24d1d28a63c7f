package rxutil

import io.reactivex.rxjava3.core.Single

/** Zips two Singles: the result of [zipper] over both values, failing when either fails. */
object SingleZipper {
    fun <A : Any, B : Any, R : Any> zip(first: Single<A>, second: Single<B>, zipper: (A, B) -> R): Single<R> =
        Single.zip(first, second) { a, b -> zipper(a, b) }
}
