package app.wallet.sync

import app.ton.send.SyncTonWalletGateways
import app.ton.send.SyncTonWalletInvoke
import app.ton.send.TonTokenSyncer
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the TON wallets (balance, history, price) and jettons of a run through the TON gateway. */
class TonWalletSyncer(private val gateways: SyncTonWalletGateways, val tonTokenSyncer: TonTokenSyncer) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? = when (wallet) {
        is TonWallet -> SyncTonWalletInvoke(gateways, wallet)()
        is TonToken -> AssetSyncContinuation(this, wallet).run() as WalletState
        else -> null
    }
}
