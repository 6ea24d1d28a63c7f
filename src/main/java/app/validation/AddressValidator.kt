package app.validation

/** AddressValidator under the name this package's importers use (sendusecases.AddressValidator). */
typealias AddressValidator = sendusecases.AddressValidator
