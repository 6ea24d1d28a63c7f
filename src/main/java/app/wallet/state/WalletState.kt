/*
 * Wallet states are nested subclasses of one abstract, non-sealed base: objects for field-free
 * singletons, plain classes created per use, and data classes carrying an error or wallet. Because
 * the base is not sealed, a when over it needs an else branch.
 */
package app.wallet.state

import android.os.Bundle
import app.wallet10.Wallet

abstract class WalletState
{
    object Cancelled : WalletState()

    object Idle : WalletState()

    object Locked : WalletState()

    // Field-free plain classes use identity equality, so two Paused instances never compare equal;
    // match with is, not ==.
    class Paused : WalletState()

    object Refreshing : WalletState()

    class Reset : WalletState()

    class Started : WalletState()

    class Stopped : WalletState()

    object Unlocked : WalletState()

    class Completed : WalletState()

    class Pending : WalletState()

    class Opened : WalletState()

    object Closed : WalletState()

    object Cleared : WalletState()

    object Empty : WalletState()

    object Loading : WalletState()

    // Failure states compare equal when their Throwable instances are equal.
    data class ExchangeFailure(val error: Throwable) : WalletState()

    data class FiatFailure(val error: Throwable) : WalletState()

    data class BuyFailure(val error: Throwable) : WalletState()

    data class AssetsFailure(val error: Throwable) : WalletState()

    data class MarketFailure(val error: Throwable) : WalletState()

    data class BalanceChangeFailure(val error: Throwable) : WalletState()

    data class DefiExchangeFailure(val error: Throwable) : WalletState()

    data class WalletSuccess(val wallet: Wallet, val extra: Bundle? = null) : WalletState()

    // Unlike the other failures, this keeps the wallet alongside the error.
    data class WalletFailure(val wallet: Wallet, val error: Throwable) : WalletState()
}
