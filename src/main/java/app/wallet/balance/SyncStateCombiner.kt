/*
 * Rx BiFunction that pairs a sync-manager state with a config state in one SyncStateSetEntity,
 * which is the input WalletStateMapper turns into a SyncState.
 */
package app.wallet.balance

import app.wallet.balance.WalletSyncUseCaseImpl as BalanceCombiner
import common.ConfigState
import app.wallet.state.WalletSyncState
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep

object SyncStateCombiner : BiFunctionStep<WalletSyncState, ConfigState<Unit>, Any> {
    override fun apply(syncManagerState: WalletSyncState, configState: ConfigState<Unit>): Any {
        return BalanceCombiner.SyncStateSetEntity(syncManagerState, configState)
    }
}
