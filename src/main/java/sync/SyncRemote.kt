package sync

import io.reactivex.rxjava3.core.Observable

/** The backend side of a wallet's sync (app.wallet5.WalletHelper kind 3 loads from it for the wallet's addresses). */
fun interface SyncRemote {
    fun load(): Observable<Any>
}
