/*
 * Pairs a wallet's sync state with the current config state in one SyncStateSetEntity, as an Rx
 * BiFunction for combining two streams.
 */
package swap

import common.ConfigState
import app.exchange.jalveno.SyncStateSetEntity
import io.reactivex.rxjava3.functions.BiFunction
import app.wallet.state.WalletSyncState

object WalletStateCombiner : BiFunction<WalletSyncState, ConfigState<*>, SyncStateSetEntity> {
    override fun apply(syncManagerState: WalletSyncState, configState: ConfigState<*>): SyncStateSetEntity {
        return SyncStateSetEntity(syncManagerState, configState)
    }
}
