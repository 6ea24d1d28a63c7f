/*
 * Sealed hierarchy of wallet errors, so a when over it can be exhaustive. Most cases are classes
 * created per throw. NoWalletSelected and BackupRequired are objects, so each is a single shared
 * instance whose stack trace is captured when it is first created.
 */
package app.wallet.error

import app.wallet10.Wallet
import java.math.BigDecimal

sealed class WalletException : Throwable() {
    class DuplicateWallet : WalletException()

    /**
     * WalletError is itself sealed, so it nests NoWalletSelected one level down.
     */
    sealed class WalletError : WalletException() {
        object NoWalletSelected : WalletError()
    }

    class WalletNotFound : WalletException()
    class WalletLimitReached : WalletException()
    class UnsupportedWallet(val wallet: Wallet) : WalletException()
    class InvalidPassword : WalletException()
    class UnsupportedNetwork(val networkName: String) : WalletException()
    class LockedWallet : WalletException()
    class NetworkUnavailable : WalletException()
    /**
     * The symbol may be null, while the minimum is always given.
     */
    class MinimumAmountNotMet(val symbol: String?, val minimum: BigDecimal) : WalletException()

    object BackupRequired : WalletException()

    class NetworkMismatch : WalletException()
}
