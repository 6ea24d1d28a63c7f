package app.wallet.balance

import address.AddressType
import app.bch.BchWallet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.math.BigInteger

/**
 * Coroutine worker that syncs UTXOs, transactions, and balance for a BCH wallet.
 *
 * Fetches the UTXOs and the transactions concurrently, stores the transactions and the UTXOs,
 * stores the summed UTXO value as the balance and records the sync time.
 *
 * @param scope CoroutineScope used to run the concurrent fetches.
 * @param dependencies BCH gateway and supporting dependencies.
 * @param wallet The [BchWallet] whose data is being synced.
 */
internal class SyncBchWalletCoroutine(
    private val scope: CoroutineScope,
    private val dependencies: SyncBchWalletDependencies,
    private val wallet: BchWallet,
) {
    suspend operator fun invoke() {
        with(scope) {
            // Both fetches start before either is awaited, so the UTXO and transaction requests
            // run concurrently.
            val utxosDeferred = async { dependencies.bchGateway.listUnspent() }
            val transactionsDeferred = async {
                // A failed transaction fetch is logged and turned into null, so the sync still
                // stores UTXOs, balance and sync time.
                try {
                    dependencies.bchGateway.getRawTransactions(wallet)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Transactions are awaited first; a failure in the UTXO fetch only surfaces at its
            // await below.
            val transactions = transactionsDeferred.await()
            // When the transaction fetch failed, stored transactions are left as they were.
            if (transactions != null) {
                dependencies.bchGateway.saveTransactions(
                    transactions,
                    wallet.addressType,
                )
            }
            val utxos = utxosDeferred.await()
            // Store the UTXOs before storing their summed value as the balance.
            dependencies.bchGateway.saveUtxos(utxos)
            // Balance is the sum of UTXO values starting at zero; an empty UTXO list stores a zero
            // balance. Example: values 1000 and 2500 give 3500.
            val balance = utxos.fold(BigInteger.ZERO) { acc, utxo -> acc + utxo.value }
            dependencies.bchGateway.saveBalance(balance)
            // Sync time is recorded only after transactions, UTXOs and balance have been stored.
            dependencies.bchGateway.saveSyncTime(
                System.currentTimeMillis(),
                wallet.addressType,
            )
        }
    }
}
