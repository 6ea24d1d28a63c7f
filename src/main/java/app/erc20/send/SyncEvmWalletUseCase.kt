package app.erc20.send

import app.api3.NotificationRepository
import app.transaction3.EvmWallet
import app.transaction3.WalletDao

internal class SyncEvmWalletUseCase(
    private val priceGateway: NotificationRepository,
    private val evmGateway: WalletDao
) {
    /**
     * Only the price is refreshed; evmGateway is not used here.
     */
    suspend operator fun invoke(evmWallet: EvmWallet) {
        val walletPrice = priceGateway.getWalletPrice(evmWallet)
        priceGateway.saveWalletPrice(walletPrice)
    }
}
