package app.wallet.error

/**
 * Why the send form's fee could not be loaded, as its fee buttons show it (app.exchange4.ErrorEventObserver): the
 * wallet is locked, there is no wallet to load it for, the node timed out, or the fees on hand are to be taken again.
 */
sealed class WalletError {
    object Locked : WalletError()
    object NoWallet : WalletError()
    object Timeout : WalletError()
    object Refresh : WalletError()
}
