package app.wallet.request

import app.common.ConfigState
import app.state2.SyncStateSetEntity
import app.wallet.state.WalletSyncState
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs the latest sync and config states into one entity without changing either.
 */
object SyncStateCombiner : BiFunction<WalletSyncState, ConfigState<Unit>, SyncStateSetEntity> {

    override fun apply(t1: WalletSyncState, t2: ConfigState<Unit>): SyncStateSetEntity {
        return SyncStateSetEntity(t1, t2)
    }
}
