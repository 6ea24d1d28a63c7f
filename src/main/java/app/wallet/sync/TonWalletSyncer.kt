package app.wallet.sync

import app.ton.send.SyncTonWalletGateways
import app.ton.send.SyncTonWalletInvoke
import app.ton2.TonWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet

/**
 * Syncs the TON wallets of a run (balance, history, price) through the TON gateway. Jettons count as synced with their
 * chain until app.ton.send.TonTokenSyncer is in the build (then: `is TonToken -> tonTokenSyncer.syncToken(wallet)`).
 */
class TonWalletSyncer(private val gateways: SyncTonWalletGateways) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? =
        if (wallet is TonWallet) SyncTonWalletInvoke(gateways, wallet)() else null
}
