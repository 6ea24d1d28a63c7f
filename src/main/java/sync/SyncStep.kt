package sync

import accounts.Account
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Syncs [account] from the combined state (app.flow.ChainFilter kind 2). */
class SyncStep(val sync: WalletSync, val account: Account) : Function<Any, SingleSource<Any>> {
    override fun apply(t: Any): SingleSource<Any> = sync.sync(account, t)
}
