package app.tron.validation

/** TronAddressValidator under the name this package's importers use (tron.TronAddressValidator). */
typealias TronAddressValidator = tron.TronAddressValidator
