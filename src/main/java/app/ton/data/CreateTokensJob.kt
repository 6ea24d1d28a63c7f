/*
 * Builds one TonToken per asset/sorting pair and stores a matching TokenBalance row for each
 * before returning the tokens in input order. Each token starts with zero balance, price and
 * growth, empty fiat fields and lastSyncTime 0, and is tied to the wallet returned by
 * gateway.getOrCreateWallet. Both the wallet lookup and the insert run on Dispatchers.IO. The
 * value from credentialDao.getIdCredential is read first and becomes each row's chainId.
 */
package app.ton.data

import app.asset4.Asset
import app.ton2.TonToken
import app.wallet10.Wallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.BigInteger
import wallet.assets.TokenBalance

internal class CreateTokensJob(
    private val gateway: TonDataGateway,
    private val assets: List<Pair<Asset, Int>>,
) {

    suspend fun execute(): List<TonToken> {
        val mcSeqno = gateway.credentialDao.getIdCredential()
        // The wallet must exist before mapping, because every token takes its id as
        // parentWalletId.
        val wallet: Wallet = withContext(Dispatchers.IO) {
            gateway.getOrCreateWallet()
        }
        // An empty asset list inserts an empty list and returns one. An asset whose ton field is
        // null throws here, before anything is written.
        val tokens = assets.map { (asset, sorting) ->
            TonToken(
                name = asset.name,
                shortName = asset.shortName,
                fiatName = "",
                fiatSymbol = "",
                fiatPrice = BigDecimal.ZERO,
                growth = BigDecimal.ZERO,
                decimals = asset.decimals,
                sorting = sorting,
                lastSyncTime = 0L,
                availableBalance = BigInteger.ZERO,
                lightIconUrl = asset.lightLogo ?: "",
                darkIconUrl = asset.darkLogo ?: "",
                assetId = asset.identifier,
                contract = asset.contract,
                assetAppearance = asset.appearance,
                walletContractCode = asset.ton!!.walletContractCode,
                parentWalletId = wallet.id,
                additionalIcons = null,
            )
        }
        withContext(Dispatchers.IO) {
            // Each row copies the token's own fields, so sortOrder is the pair's Int, balance is
            // zero and timestamp is 0.
            gateway.fiatRates.insert(
                ArrayList(tokens.map { token ->
                    TokenBalance(
                        chainId = mcSeqno,
                        contractAddress = token.contract,
                        balance = token.availableBalance,
                        decimals = token.decimals,
                        assetId = token.assetId,
                        shortName = token.shortName,
                        parentWalletId = token.parentWalletId,
                        sortOrder = token.sorting,
                        walletAddress = token.serialize(),
                        tokenContractCode = token.walletContractCode,
                        timestamp = token.lastSyncTime,
                        name = token.name,
                    )
                })
            )
        }
        return tokens
    }
}
