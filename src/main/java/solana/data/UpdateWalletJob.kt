package solana.data

import app.transaction4.SolanaWallet
import solana.SolanaWalletEntity

class UpdateWalletJob(private val gateway: SolanaDataGateway, private val wallet: SolanaWallet) {
    /**
     * Replaces the whole wallet row, so every field comes from the passed wallet, not the stored
     * one.
     */
    suspend fun run() {
        val accountId = gateway.coinRateDao.currentAccountId()
        // Argument order must match the SolanaWalletEntity constructor; several adjacent fields
        // share types.
        gateway.walletDao.replaceWallet(
            SolanaWalletEntity(
                accountId,
                wallet.blockHeight,
                wallet.availableBalance,
                wallet.sorting,
                wallet.assetId,
                wallet.lastSyncTime,
                wallet.computeDescription()
            )
        )
    }
}
