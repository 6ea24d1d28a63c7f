package singleops

/** A Single's value mapped to the Single that follows it (flatMap), under the name app.gateway's alert steps use. */
typealias MappedObservable<T> = singles.MappedObservable<T>
