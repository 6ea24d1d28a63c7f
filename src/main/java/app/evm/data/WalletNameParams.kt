/*
 * Refreshes one chain's balances by loading the tracked tokens and the active wallet id in
 * parallel, asking the contract store for balances of those contracts, then writing the native
 * balance and the token balances.
 */
package app.evm.data

import app.database.dao.EvmERC20TokenDao
import app.evm.request.BalancesRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun EvmDataGateway.updateBalances(
    chainId: Long
) = coroutineScope {
    // Both lookups run concurrently in coroutineScope; if one fails, the other is cancelled and
    // the error propagates.
    val assetsDiffer = async { walletSource.observeTokens(null, chainId).first() }
    val addressDiffer = async { getActiveWalletId() }
    val response = contractStore.getTokens(
        addressDiffer.await(),
        chainId,
        BalancesRequest(
            assetsDiffer.await().map {
                it.contractAddress
            }
        )
    )

    val contractId = keySource.currentWalletId()
    // A missing native balance throws before anything is written.
    val responseBalance = checkNotNull(response.balance) {
        "Balance is null"
    }

    walletBalanceDao.updateBalance(contractId, responseBalance, chainId)

    // Drops tokens lacking a contract or a balance that parses as a BigInteger, so "12x" is
    // skipped; the update runs only if a pair remains.
    response.tokens
        ?.mapNotNull { responseTokenBalance ->
            responseTokenBalance.balance
                ?.let { it.toBigIntegerOrNull() }
                ?.let { responseTokenBalance.contract?.to(it) }
        }
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            walletSource.updateTokenBalances(contractId, it, chainId)
        }
}
