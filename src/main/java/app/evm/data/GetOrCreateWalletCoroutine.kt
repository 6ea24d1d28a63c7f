package app.evm.data

import app.transaction3.EvmWallet
import kotlinx.coroutines.flow.first

/**
 * Coroutine class responsible for retrieving or initializing the EVM native coin wallet.
 *
 * This calls suspend functions directly rather than returning a Flow.
 *
 * @property gateway The data gateway providing access to chain balance data.
 * @property chainId The EVM chain ID of the wallet to retrieve or create.
 */
class GetOrCreateWalletCoroutine(
    private val gateway: EvmDataGateway,
    private val chainId: Long
) {
    /**
     * Retrieves an existing EVM coin wallet or refreshes the coin to create it.
     *
     * This suspend function checks the stored wallet for the specified [chainId].
     * If no wallet is present, it calls `refreshCoin` to initialize the asset record.
     *
     * @return The stored or the refreshed [EvmWallet]
     */
    suspend fun fetch(): EvmWallet {
        // Only the first emission is read; later wallet updates are not observed by this call.
        val localCoinWallet = gateway.observeWallet(chainId).first()

        return if (localCoinWallet.present) {
            // The non-null assertion relies on present meaning value is set.
            localCoinWallet.value!!
        } else {
            // With no stored wallet, refreshing the coin both creates the record and supplies the
            // returned wallet.
            gateway.refreshCoin(chainId = chainId)
        }
    }
}
