package app.cylevan

import app.actionsupport.ActionConsumers
import app.defaults.FunctionDefaults
import app.fragments.FragmentAnimations
import crypto.curve.PublicKey2
import app.logging.Logger2
import app.observables.DoOnLifecycleObservable
import app.wallet.error.WalletException
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class TransformFunction(val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (type) {
            // True only for unsupported network, duplicate wallet or network unavailable errors;
            // other WalletException types give false.
            0 -> {
                val i = p1 as WalletException
                (i is WalletException.UnsupportedNetwork)
                    ||
                (i is WalletException.DuplicateWallet)
                    ||
                (i is WalletException.NetworkUnavailable)
            }
            // The same fragment is returned, with enter animations applied.
            1 -> (p1 as androidx.fragment.app.S_2).apply {
                FragmentAnimations.applyEnterAnimations(this)
            }
            2 -> Single.just(p1 as PublicKey2)
            3 -> DoOnLifecycleObservable(
                p1 as Observable<Any>,
                ActionConsumers.NotNullConsumer,
                FunctionDefaults.EMPTY_ACTION
            )
            4 -> (p1 as androidx.fragment.app.S_2).apply {
                // This reads the field only and discards its value.
                MainActivity.INITIAL_STATE
                FragmentAnimations.applyExitAnimations(this)
            }
            else -> {
                val f = p1 as com.valtatix.walletkit.client.b_2.b_3
                Logger2.e(f.a)
                Unit
            }
        }
}
