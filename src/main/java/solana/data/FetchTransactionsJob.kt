/*
 * Lists the wallet's native transfers as IntegerAmountTransaction models. Transactions are loaded
 * from the API at most once per 30 seconds, shared through the gateway's cache and lastFetchTime;
 * within that window the cached list is awaited instead.
 */
package solana.data

import kotlinx.coroutines.rx3.await
import app.transaction4.IntegerAmountTransaction
import model.SolanaWallet
import rx.ObservableUtil
import java.math.BigDecimal
import java.math.BigInteger

internal class FetchTransactionsJob(
    private val gateway: SolanaDataGateway,
    private val wallet: SolanaWallet
) {

    suspend fun run(): List<IntegerAmountTransaction> {

        // Get the transactions
        val transactions = if (
            System.currentTimeMillis() - gateway.lastFetchTime.get() > 30000L
        ) {
            val address = gateway.getAddress()
            val response = gateway.loadTransactions(address, null)

            gateway.solanaTransactionsMapper
                .toTransactionModels(response, wallet).apply {
                    // Storing the list together with the new time lets later calls within the
                    // window reuse this result.
                    gateway.cache.accept(this)
                    gateway.lastFetchTime.set(System.currentTimeMillis())
                }
        } else {
            ObservableUtil.firstOrError(
                gateway.cache,
                gateway.cache
            ).await()
        }

        // Return the intended native transaction types only
        return transactions.filterIsInstance<SolanaTransfer.NativeTransfer>().map { transaction ->
            IntegerAmountTransaction(
                wallet.decimals,
                transaction.timestamp,
                transaction.transactionHash,
                wallet.shortName,
                wallet.fiatName,
                wallet.fiatSymbol,
                transaction.addressFrom,
                transaction.addressTo,
                wallet.id,
                wallet.darkIconUrl,
                wallet.lightIconUrl,
                wallet.name,
                wallet.assetId,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                transaction.amount,
                transaction.feeValue,
                BigInteger.TEN,
                transaction.type
            )
        }
    }
}
