package sync

import accounts.Account
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** What the sync run gives when it fails for [account] (app.flow.ChainFilter kind 2). */
class SyncErrorHandler(val sync: WalletSync, val account: Account) : Function<Throwable, SingleSource<Any>> {
    override fun apply(t: Throwable): SingleSource<Any> = sync.recover(account, t)
}
