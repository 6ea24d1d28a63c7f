/*
 * Builds ERC-20 token records from assets paired with sort positions, stores them and returns
 * them. It first loads one wallet per distinct chain id, running the loads concurrently on the IO
 * dispatcher through the nested loader classes. Each token then takes the serialized form of the
 * wallet for its chain as its parent. The gateway wraps the built tokens with the credential id,
 * the wrapped form is upserted on IO, and the plain tokens come back in entry order.
 */
package app.evm.data

import app.asset4.Asset
import app.coinrate.CoinUsdRateDaoContract
import app.database.dao.EvmERC20TokenDao
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class CreateTokensCoroutine(
    private val gateway: EvmDataGateway,
    private val entries: List<Pair<Asset, Int>>
) {

    suspend operator fun invoke(): List<EvmErc20Token> {
        // An empty list returns at once, so no wallet is loaded and nothing is written.
        if (entries.isEmpty()) return emptyList()

        // Assets without EVM details fall back to chain 1
        val chainIds = entries.map { (asset, _) -> asset.evm?.chainId ?: 1L }
        // Going through a set loads each chain once; for example, assets on chains 1, 1 and 56
        // trigger two wallet loads.
        val wallets = TokenWalletsCoroutine(gateway, chainIds.toSet()).invoke()

        val tokens = entries.map { (asset, position) ->
            val chainId = asset.evm?.chainId ?: 1L
            // first throws NoSuchElementException unless a loaded wallet reports this exact chain
            // id, so loadWallet must return wallets whose chainId matches the id asked for.
            val wallet = wallets.first { it.chainId == chainId }
            // An asset without EVM details fails here with IllegalArgumentException, before
            // anything is written.
            val evm = requireNotNull(asset.evm)
            EvmErc20Token(
                contractAddress = asset.contract.lowercase(Locale.ENGLISH),
                name = asset.name,
                shortName = asset.shortName,
                assetId = asset.identifier,
                chainId = evm.chainId,
                familyFullName = evm.familyName,
                familyShortName = evm.familyShortName,
                parentWalletId = wallet.serialize(),
                decimals = asset.decimals,
                sorting = position,
                lastSyncTime = 0L,
                lightIconUrl = asset.lightLogo.orEmpty(),
                darkIconUrl = asset.darkLogo.orEmpty(),
                additionalIcons = evm.icons,
                assetAppearance = asset.appearance
            )
        }

        // The credential id is read once for the whole batch.
        val wrapped = gateway.toLowercaseEntries(keySource().getIdCredential(), tokens)
        withContext(Dispatchers.IO) { walletSource().upsertTokens(wrapped) }
        // The caller gets the plain tokens, not the wrapped records that were stored.
        return tokens
    }

    private fun keySource(): CoinUsdRateDaoContract = gateway.keySource

    private fun walletSource(): EvmERC20TokenDao = gateway.walletSource

    private class TokenWalletsCoroutine(
        private val gateway: EvmDataGateway,
        private val chainIds: Set<Long>
    ) {
        suspend operator fun invoke(): List<EvmWallet> = coroutineScope {
            // Every load runs in parallel inside coroutineScope, so one failure cancels the others
            // and is rethrown; awaitAll keeps the order of the set.
            chainIds.map { chainId -> async { WalletBalanceCoroutine(gateway, chainId).invoke() } }.awaitAll()
        }

        private class WalletBalanceCoroutine(
            private val gateway: EvmDataGateway,
            private val walletId: Long
        ) {
            suspend operator fun invoke(): EvmWallet = withContext(Dispatchers.IO) {
                gateway.loadWallet(walletId)
            }
        }
    }
}
