package app.erc20.send

import app.api3.NotificationRepository
import app.transaction3.EvmWallet
import app.evm.data.EvmDataGateway

internal class SyncEvmWalletUseCase(
    private val priceGateway: NotificationRepository,
    private val evmGateway: EvmDataGateway
) {
    /**
     * Only the price is refreshed; evmGateway is not used here.
     */
    suspend operator fun invoke(evmWallet: EvmWallet) {
        val walletPrice = priceGateway.fetchPrice(evmWallet)
        priceGateway.savePrice(walletPrice)
    }

    companion object {
        /**
         * Stores the fetched token [transactions] of [wallet] under its chain. SaveTransactionsContinuation resumes
         * it with null arguments, which then leave nothing to store.
         */
        @JvmStatic
        suspend fun saveTransactions(useCase: SyncEvmWalletUseCase, wallet: EvmWallet?, transactions: List<*>?) {
            if (wallet == null || transactions == null) return
            useCase.evmGateway.saveTransactions(transactions.filterIsInstance<app.transaction3.Erc20TokenTransaction>(), wallet.chainId)
        }
    }
}
