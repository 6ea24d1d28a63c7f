/*
 * Builds SolanaToken models from asset and amount pairs, links them to the main wallet (found or
 * created first), saves them under the current credential and returns them. An empty input list
 * returns at once without reading the credential or touching the wallet.
 */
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
        if (assetAmounts.isEmpty()) return emptyList()

        val credentialId = gateway.credentialDao.getIdCredential()
        // Wallet lookup or creation runs on the IO dispatcher; the resulting wallet id becomes
        // every token's parentWalletId.
        val wallet = withContext(Dispatchers.IO) { GetOrCreateWalletJob(gateway).invoke() }

        // Each pair's Int becomes the token's sorting value, and missing logos become empty
        // strings.
        val tokens = assetAmounts.map { (asset, balance) ->
            SolanaToken(
                shortName = asset.shortName,
                name = asset.name,
                assetId = asset.identifier,
                decimals = asset.decimals,
                sorting = balance,
                lightIconUrl = asset.lightLogo ?: "",
                darkIconUrl = asset.darkLogo ?: "",
                additionalIcons = null,
                assetAppearance = asset.appearance,
                parentWalletId = wallet.id,
                contractAddress = asset.contract
            )
        }

        val records = gateway.transactionEntityMapper.toEntityList(credentialId, tokens)
        gateway.solanaTokenDao.updateSolanaTokenList(records)

        return tokens
    }
}
