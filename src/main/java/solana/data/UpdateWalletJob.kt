/*
 * Replaces the stored wallet for the account id from credentialDao with an entity built from the
 * domain wallet's fields.
 */
package solana.data

import app.transaction4.SolanaWallet
import solana.SolanaWallet as SolanaWalletEntity

class UpdateWalletJob(private val gateway: SolanaDataGateway, private val wallet: SolanaWallet) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        // The entity arguments are positional, so reordering them would put values such as balance
        // and sorting into the wrong fields.
        gateway.solanaWalletDao.replaceWallet(
            SolanaWalletEntity(
                accountId,
                wallet.blockHeight,
                wallet.availableBalance,
                wallet.sorting,
                wallet.assetId,
                wallet.lastSyncTime,
                wallet.id
            )
        )
    }
}
