package transaction

/**
 * The Tron transaction module: providers.ApiServiceProvider's public constructor takes it for its
 * kind 2 (the Tron proxy API from Retrofit); the factory builds the binding itself, so it has no members.
 */
class TransactionModule
