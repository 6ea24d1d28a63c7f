package app.rxutil

import io.reactivex.rxjava3.core.Observable

/** The two streams' values paired in order: one pair for each value of both (app.oblato.OblaToViewModel). */
fun <A : Any, B : Any> combineStreams(first: Observable<A>, second: Observable<B>): Observable<Pair<A, B>> =
    Observable.zip(first, second) { a, b -> a to b }
