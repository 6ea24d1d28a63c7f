package app.tron

/** Trc20SendFactory (its kind 0 gives Trc20SendDependencies) under the name app.callbacks4.SendTransactionFactory imports. */
typealias Trc20SendDependenciesFactory = Trc20SendFactory
