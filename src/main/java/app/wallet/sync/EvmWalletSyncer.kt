package app.wallet.sync

import app.evm.data.EvmDataGateway
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet

/** Syncs the EVM wallets and ERC-20 tokens of a run (native balance of each wallet's chain, token balances) through the EVM gateway. */
class EvmWalletSyncer(private val evmGateway: EvmDataGateway) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        when (wallet) {
            is EvmWallet -> evmGateway.syncWallet(wallet)
            is EvmErc20Token -> evmGateway.syncToken(wallet)
            else -> return null
        }
        return WalletState.WalletSuccess(wallet)
    }
}
