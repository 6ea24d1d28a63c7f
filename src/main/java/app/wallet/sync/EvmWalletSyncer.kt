package app.wallet.sync

import app.erc20.send.PriceEvmDependencies
import app.erc20.send.SyncErc20TokenCoroutine
import app.erc20.send.SyncErc20TokenSaveCoroutine
import app.erc20.send.SyncErc20TokenTimestampCoroutine
import app.erc20.send.SyncEvmWalletUseCase
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.state.WalletState
import app.wallet10.Wallet

/**
 * Syncs the EVM wallets and ERC-20 tokens of a run through the EVM gateway and the price feed ([deps]): a wallet's native
 * balance on its chain and its coin's price; a token's balance, price, transfers and sync time.
 */
class EvmWalletSyncer(private val deps: PriceEvmDependencies) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        when (wallet) {
            is EvmWallet -> {
                deps.evmGateway.syncWallet(wallet)
                SyncEvmWalletUseCase(deps.priceGateway, deps.evmGateway)(wallet)
            }
            is EvmErc20Token -> {
                deps.evmGateway.syncToken(wallet)
                SyncErc20TokenCoroutine(deps, wallet)()
                SyncErc20TokenSaveCoroutine(deps, wallet)()
                SyncErc20TokenTimestampCoroutine(deps, wallet)()
            }
            else -> return null
        }
        return WalletState.WalletSuccess(wallet)
    }
}
