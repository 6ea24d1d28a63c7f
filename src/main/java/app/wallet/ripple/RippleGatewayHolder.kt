package app.wallet.ripple

import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import ripple.RippleGateway
import ripple.RippleWallet

/**
 * Carries the gateway so suspend helpers can reach it.
 */
class RippleGatewayHolder(
    val rippleGateway: RippleGateway
) {
    /**
     * The XRP account deletion's amounts (app.ui.send2.WalletViewModel2): the account's balance while the ledger's fees
     * load ([FeeState.FeeLoading]), then what is left after the deletion fee and the fee ([FeeState.Loaded]), following
     * the wallet. A fee that cannot be had ends the stream with its error.
     */
    fun observeFeeState(): Observable<FeeState> {
        val fee = rxSingle { GetXrpDeactivationAmountsStep(this@RippleGatewayHolder)() }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .startWithItem(Optional<ripple.RippleFee>(null))
        val wallet: Observable<RippleWallet> = rippleGateway.getFirstWallet(null).filterNotNull().asObservable()
        return Observable.combineLatest(fee, wallet, DeactivationAmountsCombiner)
    }
}
