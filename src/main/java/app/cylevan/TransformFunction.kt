/*
 * One function object whose behavior is fixed by the integer type given at construction. It can
 * test wallet errors, add animations to fragment transactions, wrap values in Rx sources, or log a
 * wallet kit error. Each branch casts the argument to the class it expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.cylevan

import io.reactivex.rxjava3.internal.functions.Functions as FunctionDefaults
import navigation.applyModalAnimations
import navigation.applySlideAnimations
import crypto.curve.PublicKey2
import logging.Logger
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle as DoOnLifecycleObservable
import app.wallet.error.WalletException
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class TransformFunction(val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            // Returns a Boolean that is true only for the three listed WalletException subtypes;
            // ResultStateConsumer uses it as its anyMatch predicate.
            0 -> {
                val i = p1 as WalletException
                (i is WalletException.UnsupportedNetwork)
                    ||
                (i is WalletException.DuplicateWallet)
                    ||
                (i is WalletException.NetworkUnavailable)
            }
            1 -> (p1 as androidx.fragment.app.FragmentTransaction).apply {
                applySlideAnimations()
            }
            2 -> Single.just(p1 as PublicKey2)
            // Wraps the observable with no-op subscribe and dispose callbacks, so it emits exactly
            // what the source emits.
            3 -> DoOnLifecycleObservable(
                p1 as Observable<Any>,
                FunctionDefaults.emptyConsumer(),
                FunctionDefaults.EMPTY_ACTION
            )
            4 -> (p1 as androidx.fragment.app.FragmentTransaction).apply {
                MainActivity.INITIAL_STATE
                applyModalAnimations()
            }
            else -> {
                // Every type outside 0 to 4 lands here, logs the error's throwable and returns
                // Unit.
                val f = p1 as com.reown.walletkit.client.Wallet.Model.Error
                Logger.e(f.throwable)
                Unit
            }
        }
}
