package solana.data

import app.asset4.Asset
import app.ton2.SolanaWalletRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.transaction4.SolanaWallet

internal class CreateWalletJob(
    private val gateway: SolanaDataGateway,
    private val asset: Asset?,
    private val walletType: Int
) {
    suspend fun run(): SolanaWallet {

        // Resolve the asset on the IO dispatcher
        val asset = withContext(Dispatchers.IO) {
            // Runs on IO and returns an asset even when none was passed in.
            GetAssetIfNullJob(
                asset = this@CreateWalletJob.asset,
                gateway = gateway
            ).invoke()
        }

        // blockingGet blocks the calling thread until the key is available.
        val publicKey = gateway.publicKeySingle().blockingGet()
        val credentialId = gateway.transactionDao.getCredentialId()

        val newWallet = SolanaWallet(
            address = publicKey.address,
            lightLogo = asset.lightLogo ?: "",
            darkLogo = asset.darkLogo ?: "",
            name = asset.name,
            symbol = asset.shortName,
            type = asset.identifier,
            decimals = asset.decimals,
            tokenType = walletType
        )

        // Insert the wallet
        val walletDao = gateway.walletDao
        // The record takes balance, identifier and updatedAt from the new wallet's defaults, since
        // the constructor call does not set them.
        walletDao.insertWallet(
            SolanaWalletRecord(
                credentialId,
                newWallet.balance,
                newWallet.availableBalance,
                newWallet.tokenType,
                newWallet.identifier,
                newWallet.updatedAt,
                newWallet.address
            )
        )

        return newWallet
    }
}
