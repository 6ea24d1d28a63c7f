package singles

/** The flatMap Single (MappedObservable) under the name app.exchange.TransferDataFlatMapper imports it by. */
typealias FlatMappedSingle<T> = MappedObservable<T>
