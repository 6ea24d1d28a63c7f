package crypto

/** SolanaAddressValidator under the name this package's importers use (validators.SolanaAddressValidator). */
typealias SolanaAddressValidator = validators.SolanaAddressValidator
