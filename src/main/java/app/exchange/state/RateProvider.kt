package app.exchange.state

import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The swap form's source side (app.jalveno.SwapViewModel): the wallet the swap sends from and
 * whether the whole balance is sent.
 */
open class RateProvider {
    /** The selected source wallet; empty until one is chosen. */
    val walletRelay: BehaviorRelay<Optional<Wallet>> = BehaviorRelay.createDefault(Optional(null))

    /** Whether the swap sends the whole balance of the source wallet. */
    val sendAllRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** Each change of the source wallet, starting with the current one. */
    fun walletChanges(): Observable<Optional<Wallet>> = walletRelay.distinctUntilChanged()
}
