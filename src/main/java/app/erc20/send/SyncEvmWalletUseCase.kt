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
}
