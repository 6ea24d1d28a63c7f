package app.tron

/** TronUseCaseFactory (its kind 0 gives TronSendDependencies) under the name app.callbacks4.SendTransactionFactory imports. */
typealias TronSendDependenciesFactory = TronUseCaseFactory
