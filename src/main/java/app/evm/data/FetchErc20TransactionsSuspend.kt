/*
 * Fetches an ERC-20 token's transactions on the IO dispatcher, then copies rawTx onto each one
 * from the cached transaction with the same hash for the chain's wallet, keeping the fetched
 * order.
 */
package app.evm.data

import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun EvmDataGateway.fetchErc20Transactions(token: EvmErc20Token): List<Erc20TokenTransaction> {

    // Uses only the first emission of the wallet flow; a null value throws here, before anything
    // is fetched.
    val activeWallet = observeWallet(token.chainId).first().value !!

    val updatedUserTransactions = withContext(Dispatchers.IO) {
        fetchTokenTransactions(token)
    }

    // A failing cache lookup only means no raw transactions can be attached
    val cachedTransactions = try {
        walletsCache.get(activeWallet.assetId)
    } catch (e: Exception) {
        Timber.tag("EvmGateway")
        Timber.e(e)
        emptyList()
    }

    // If two cached entries share a hash, the last one wins.
    val txObjectMap = cachedTransactions
        .associateBy {
            it.hash
        }
    return updatedUserTransactions
        .map { updatedTx ->

            val transactionEntity = txObjectMap[updatedTx.hash]

            transactionEntity?.let {
                updatedTx.copy(
                    rawTx = it.rawTx
                )
            } ?: updatedTx
        }

}
