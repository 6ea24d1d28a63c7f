/*
 * Keeps the current Cardano wallet state in a relay that starts as SignedOut; publishState
 * replaces it, and the query methods read its latest value at once. observeState passes on only
 * Unlocked states, while stateFlow wraps a one-shot delayed stream together with a handler given
 * this manager.
 */
package app.factory

import app.alerts2.CardanoWallet
import app.exchange.ExchangeHandler
import app.gateway.WalletStateSource
import disposable.EventItem
import io.reactivex.rxjava3.core.Observable as o_2
import java.util.concurrent.TimeUnit
import reactive.CallbackObservable
import reactive.FilteredObservable
import reactive.ObservableWrapper
import relay.StateHolder

class WalletStateManager : WalletStateSource {

    val stateRelay: StateHolder<CardanoWallet> = StateHolder.createDefault(CardanoWallet.SignedOut)
    var subscription: EventItem? = null

    // Emits once after one minute and passes the emission to the handler
    override fun stateFlow(): ObservableWrapper<CardanoWallet> {
        val delayed = o_2.just(Unit).delay(60000L, TimeUnit.MILLISECONDS)
        val handler = ExchangeHandler(this, 3)
        return ObservableWrapper(CallbackObservable(delayed, handler))
    }

    override fun publishState(state: CardanoWallet) {
        stateRelay.accept(state)
    }

    override fun observeState(): FilteredObservable<CardanoWallet.Unlocked> =
        stateRelay.ofType(CardanoWallet.Unlocked::class.java)

    override fun disposeSubscription() {
        // The ?. call does nothing while subscription is null.
        subscription?.dispose()
    }

    override fun isSignedIn(): Boolean {
        val state = stateRelay.value
        // Both Locked and Unlocked count as signed in, so any other state, such as the initial
        // SignedOut, reads as signed out.
        return state is CardanoWallet.Unlocked || state is CardanoWallet.Locked
    }

    override fun isLocked(): Boolean =
        stateRelay.value is CardanoWallet.Locked
}
