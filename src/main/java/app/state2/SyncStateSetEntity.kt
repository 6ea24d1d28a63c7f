/*
 * Pairs the wallet sync state with the config fetch state.
 */
package app.state2

import app.wallet.state.WalletSyncState
import state.ConfigState

data class SyncStateSetEntity(
	val syncManagerState: WalletSyncState,
	val fetchConfigState: ConfigState<Unit>
)
