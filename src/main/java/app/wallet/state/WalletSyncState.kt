/*
 * Models the states a wallet sync can report as one closed hierarchy, so a `when` over
 * WalletSyncState can cover every case without an else branch. Plain phases are singleton objects
 * compared by identity, while states carrying data are data classes compared by their fields.
 * Failures share the Error base, and the three classes at the end carry readyCount and total.
 */
package app.wallet.state

import android.os.Bundle
import app.wallet10.Wallet

sealed class WalletSyncState {
    object Idle : WalletSyncState()
    object Loading : WalletSyncState()
    object Paused : WalletSyncState()

    /**
     * errorRequest is nullable, so every handler of Complete must cope with null.
     */
    data class Complete(val errorRequest: Requests.WalletRequest?) : WalletSyncState()
    object Refreshing : WalletSyncState()

    object Started : WalletSyncState()
    object Stopped : WalletSyncState()
    object Waiting : WalletSyncState()
    object WaitingForNetwork : WalletSyncState()
    object Cancelled : WalletSyncState()
    object Finished : WalletSyncState()
    object Cleared : WalletSyncState()

    object Connecting : WalletSyncState()
    object Disconnected : WalletSyncState()

    /**
     * Error is abstract but not sealed, so other code may add subclasses, and a `when` over Error
     * alone needs an else branch.
     */
    abstract class Error(open val error: Throwable) : WalletSyncState() {
        /**
         * Each subclass redeclares error in its constructor so data-class equals, hashCode and
         * copy include it. Throwable does not override equals, so two instances match only when
         * they hold the same exception object.
         */
        data class FatalError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class CexError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class ExchangeError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class BuyError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class SellError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class DefiExchangeError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class FiatError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class MarketError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class RatesError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class DetectedAssetsError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class AssetsError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class BalanceChangeError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class PushAddressesError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class PromoError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)

        data class NewsError(
            override val error: Throwable, val lastRequest: Requests.WalletRequest?
        ) : Error(error)
    }

    /**
     * Nothing here checks that readyCount stays within total.
     */
    data class WalletsStart(val readyCount: Int, val total: Int) : WalletSyncState()

    /**
     * Bundle does not override equals, so two values with separate bundles of equal content are
     * unequal.
     */
    data class WalletSynced(
        val syncedWallet: Wallet, val readyCount: Int, val total: Int, val extra: Bundle?
    ) : WalletSyncState()

    /**
     * Equality depends on the exception's identity, as in Error.
     */
    data class WalletError(val wallet: Wallet, val error: Throwable, val readyCount: Int, val total: Int) : WalletSyncState()
}
