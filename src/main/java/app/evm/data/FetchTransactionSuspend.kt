/*
 * Looks up a wallet's stored transactions by hash prefix and maps them with the chain's first rate
 * and asset emission, the cached balance and the fiat currency. Only the first mapped transaction
 * is returned.
 */
package app.evm.data

import app.transaction.BaseTransaction
import app.transaction3.EvmWallet
import kotlinx.coroutines.flow.first

suspend fun EvmDataGateway.fetchTransaction(
    request: EvmWallet,
    address: String,
): BaseTransaction {

    val (coinPrice, assets) = observeRateAndAsset(request.chainId).first()

    val currentAsset = getActiveWalletId()

    val balance = balanceCache.getBalance(request.assetId)

    val storedTx = localStore.getTransactions(request.assetId, currentAsset)

    val selectedFiatCurrency = fiatSource.getFiatCurrency()

    // The prefix match ignores case, and a null hash is treated as empty.
    val updatedUserTransactions = storedTx
        .filter { it.hash.orEmpty().startsWith(address, true) }

    val assetTransaction = transactionMapper.mapTransactions(
        updatedUserTransactions,
        assets,
        selectedFiatCurrency,
        balance,
        coinPrice,
        currentAsset
    )
        .first()


    return assetTransaction
}
