package app.relay

/** A relay that keeps its latest value, under the name the fixed-rate details steps give a store's relay (app.eltetro). */
typealias ValueRelay<T> = StateRelay<T>
