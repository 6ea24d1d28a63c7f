package rx

import io.reactivex.rxjava3.core.Single

/** The Single a Cardano sender hands back (the signed transaction with its amounts). */
typealias MappedObservable<T> = Single<T>
