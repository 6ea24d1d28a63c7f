package operators

/** What Single.map gives (RxJava's SingleMap), under the name the exchange repositories declare it by (buy.repository.*). */
typealias MappedSingle<T> = io.reactivex.rxjava3.core.Single<T>
