package app.wallet.sync

import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.util2.SyncSolanaTokenCoroutine
import app.util2.SyncSolanaTokenDeps
import app.util2.SyncSolanaWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the Solana wallets and SPL tokens of a run (price, account, history, token balances). */
class SolanaWalletSyncer(private val deps: SyncSolanaTokenDeps) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? = when (wallet) {
        is SolanaWallet -> SyncSolanaWallet(deps, wallet)()
        is SolanaToken -> SyncSolanaTokenCoroutine(deps, wallet)()
        else -> null
    }
}
