package app.sending

import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A send screen's model as app.wallet.AmountPolicy kind 7 drives it: each loaded fee state's asset picks, from [wallets],
 * the wallet of that asset ([selectedWallet]); [loading] shows while it loads.
 */
class SendViewModelImpl {
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The running wallet lookup; a newer asset disposes it. */
    var disposable: Disposable? = null

    val wallets: BehaviorRelay<List<Wallet>> = BehaviorRelay.create()

    val selectedWallet: BehaviorRelay<Wallet> = BehaviorRelay.create()

    val errors: PublishRelay<Throwable> = PublishRelay.create()
}
