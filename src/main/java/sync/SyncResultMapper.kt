package sync

import accounts.Account
import io.reactivex.rxjava3.functions.Function

/** The result of [account]'s sync (app.flow.ChainFilter kind 2). */
class SyncResultMapper(val sync: WalletSync, val account: Account) : Function<Any, Any> {
    override fun apply(t: Any): Any = sync.toResult(account, t)
}
