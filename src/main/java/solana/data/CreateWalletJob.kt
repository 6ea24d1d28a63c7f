/*
 * Creates a new SolanaWallet for the gateway's address from the given asset, or from one resolved
 * when it is null, and inserts a matching record under the current credential. The walletType
 * argument is stored as the wallet's sorting value. The returned model is the one built here, not
 * a reread of the stored row.
 */
package solana.data

import app.asset4.Asset
import solana.SolanaWallet as SolanaWalletRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SolanaWallet

internal class CreateWalletJob(
    private val gateway: SolanaDataGateway,
    private val asset: Asset?,
    private val walletType: Int
) {
    suspend fun run(): SolanaWallet {

        // Resolve the asset on the IO dispatcher
        val asset = withContext(Dispatchers.IO) {
            GetAssetIfNullJob(
                cachedAsset = this@CreateWalletJob.asset,
                gateway = gateway
            ).run()
        }

        val address = gateway.getAddress()
        val credentialId = gateway.credentialDao.getIdCredential()

        val newWallet = SolanaWallet(
            address = address,
            lightIconUrl = asset.lightLogo ?: "",
            darkIconUrl = asset.darkLogo ?: "",
            name = asset.name,
            shortName = asset.shortName,
            assetId = asset.identifier,
            decimals = asset.decimals,
            sorting = walletType, assetAppearance = asset.appearance
        )

        // Insert the wallet
        val walletDao = gateway.solanaWalletDao
        // The stored record holds only the credential id, block height, balance, sorting, asset
        // id, sync time and wallet id; the address, names and icons stay in the model.
        walletDao.addWallet(
            SolanaWalletRecord(
                credentialId,
                newWallet.blockHeight,
                newWallet.availableBalance,
                newWallet.sorting,
                newWallet.assetId,
                newWallet.lastSyncTime,
                newWallet.id
            )
        )

        return newWallet
    }
}
