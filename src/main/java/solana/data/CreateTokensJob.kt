package solana.data

import app.asset4.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.transaction4.SolanaToken

internal class CreateTokensJob(
    private val assetAmounts: List<Pair<Asset, Int>>,
    private val gateway: SolanaDataGateway
) {

    suspend fun run(): List<SolanaToken> {
        // Empty input returns early without touching the DAO or creating a wallet.
        if (assetAmounts.isEmpty()) return emptyList()

        val credentialId = gateway.transactionDao.getCredentialId()
        // May create and persist a new wallet if none exists yet.
        val wallet = withContext(Dispatchers.IO) { GetOrCreateWalletJob(gateway).invoke() }

        val tokens = assetAmounts.map { (asset, balance) ->
            SolanaToken(
                symbol = asset.shortName,
                name = asset.name,
                network = wallet.network,
                type = asset.identifier,
                decimals = asset.decimals,
                balance = balance,
                holdersCount = 0L,
                lightLogoUrl = asset.lightLogo ?: "",
                darkLogoUrl = asset.darkLogo ?: "",
                appearance = asset.appearance,
                wallet = wallet.address,
                assetContract = asset.contract
            )
        }

        // Records are inserted before returning, so the returned tokens are already stored.
        val records = gateway.entityMapper.toRecords(credentialId, tokens)
        gateway.tokenDao.insertWallets(records)

        return tokens
    }
}
