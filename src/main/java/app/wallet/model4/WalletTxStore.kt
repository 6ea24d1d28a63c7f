package app.wallet.model4

/**
 * The TON transaction row mapper (app.di.SwitchingProvider kind 1 makes one per call) that app.ton.TonWalletProvider
 * hands to the gateway as its dbTonTransactionMapper; the built app.ton.data.TonDataGateway writes its
 * TransactionRecord rows itself, so the mapper holds no state of its own.
 */
class WalletTxStore
