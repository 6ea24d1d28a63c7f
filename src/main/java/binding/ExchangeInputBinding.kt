package binding

/** ExchangeInputBinding under the name this package's importers use (bindings.ExchangeInputBinding). */
typealias ExchangeInputBinding = bindings.ExchangeInputBinding
