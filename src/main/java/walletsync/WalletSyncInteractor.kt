package walletsync

import app.provider.FetchConfigStateProvider
import app.wallet.sync.SyncManager

/**
 * The two states a wallet's screen waits on before it reads the wallet (app.erc20.send.PipelineStep kind 1): the
 * wallets' sync ([walletStates], the sync manager) and the config fetch over the network ([networkStates]).
 */
class WalletSyncInteractor(
    val walletStates: SyncManager,
    val networkStates: FetchConfigStateProvider,
)
