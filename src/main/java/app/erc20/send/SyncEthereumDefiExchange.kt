/*
 * Refreshes stored accounts for every chain that has ERC-20 tokens, working on the Default
 * dispatcher. Tokens are grouped by chain id, and each chain is synced in its own concurrent
 * coroutine that fetches accounts, saves them, then records that chain's sync time.
 */
package app.erc20.send

import app.transaction3.EvmErc20Token
import app.transaction3.WalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class SyncEthereumDefiExchange(
    private val evmGateway: WalletDao
) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        syncParts()
    }

    /**
     * If one chain's task fails, coroutineScope cancels the other tasks and rethrows the failure.
     */
    private suspend fun syncParts() = coroutineScope {
        evmGateway.getErc20Tokens().groupBy {
            it.chainId
        }.map {
            async {
                syncPartTask(it.value, it.key)
            }
        }.awaitAll()
    }

    private suspend fun syncPartTask(ethDefiPartData: List<EvmErc20Token>, chainId: Long) {
        val accounts = evmGateway.fetchAccounts(chainId)
        evmGateway.saveAccounts(accounts)
        evmGateway.setLastSyncTime(System.currentTimeMillis(), chainId)
    }

}
