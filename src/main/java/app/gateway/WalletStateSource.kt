package app.gateway

import app.alerts2.CardanoWallet
import app.rx.ObservableWrapper
import reactive.FilteredObservable

/**
 * The session's lock state (signed out, locked, unlocked) as app.factory.WalletStateManager keeps it.
 */
interface WalletStateSource {

    /** Emits once after the lock timeout has passed. */
    fun stateFlow(): ObservableWrapper<CardanoWallet>

    fun publishState(state: CardanoWallet)

    /** The unlocked states only. */
    fun observeState(): FilteredObservable<CardanoWallet.Unlocked>

    fun disposeSubscription()

    fun isSignedIn(): Boolean

    fun isLocked(): Boolean
}
