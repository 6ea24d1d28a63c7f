/*
 * Pairs the wallet sync state with the config fetch state.
 */
package app.exchange.jalveno

import common.ConfigState
import config.Config
import app.wallet.state.WalletSyncState

data class SyncStateSetEntity(
    val syncManagerState: WalletSyncState,
    val fetchConfigState: ConfigState<Config>
)
