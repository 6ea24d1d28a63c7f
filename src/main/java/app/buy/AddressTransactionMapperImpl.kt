package app.buy

/** The implementation the Dagger graph binds to [AddressTransactionMapper] (app.wiring.DependencyProvider kind 0 makes it). */
typealias AddressTransactionMapperImpl = AddressTransactionMapper
