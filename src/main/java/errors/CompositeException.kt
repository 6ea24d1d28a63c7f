package errors

/** CompositeException under the name this package's importers use (io.reactivex.rxjava3.exceptions.CompositeException). */
typealias CompositeException = io.reactivex.rxjava3.exceptions.CompositeException
