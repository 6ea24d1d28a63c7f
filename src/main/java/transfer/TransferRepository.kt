package transfer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** Where a transfer's state is kept and sent from (app.wallet5.WalletHelper kind 6). */
interface TransferRepository {
    /** The transfer's state, its current value first. */
    fun observe(): Observable<Any>

    /** The state kept on the device. */
    val local: Local

    /** Sends the transfer from [state] (the current states zipped); gives the send's result. */
    fun send(state: Any): Single<Any>

    interface Local {
        /** The local changes, the current one first. */
        fun changes(): Observable<Any>
    }
}
