package app.wallet.balance

/** WalletSyncUseCaseImpl under the name its steps (ExistenceCheckMapper, generateAddressCoroutine) take. */
typealias BalanceCombiner = WalletSyncUseCaseImpl
