package solana.data

import model.SolanaWallet

internal class GetOrCreateWalletJob(private val gateway: SolanaDataGateway) {

    suspend operator fun invoke(): SolanaWallet {

        // Attempt to get the main wallet & return early if found
        val existingWallet = gateway.getWallet(null)
        // Returns the existing wallet and does not create another.
        if (existingWallet.present) return existingWallet.value!!

        // Create & return the Solana wallet
        return gateway.createWallet(null, 0)
    }

}
