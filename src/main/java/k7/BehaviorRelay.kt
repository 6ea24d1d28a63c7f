package k7

/** BehaviorRelay under the name this package's importers use (com.jakewharton.rxrelay3.BehaviorRelay). */
typealias BehaviorRelay<T> = com.jakewharton.rxrelay3.BehaviorRelay<T>
