/*
 * Syncs a Dogecoin wallet through its gateway. syncWallet stores fetched transactions, then the
 * unspent outputs, then their sum as the balance. loadAddressChunk derives addresses in chunks of
 * 80 and fetches their histories, handing each chunk to AddressChunkMapper to decide whether to
 * continue. trimEmptyAddresses cuts off the trailing run of unused addresses.
 */
package app.wallet.sync

import app.wallet.balance.WalletDataSource as GetLocalAddressesUseCase
import app.api3.NotificationRepository as PriceRepository
import app.api3.RequestFactory as TransactionAddressRepository
import app.coinrate.CoinUsdRateDaoContract as BalanceCredentialDao
import dogecoin.DogeAddressUtils
import dogecoin.gateway.DogeGateway
import doge.gateway.fetchTransactions
import io.reactivex.rxjava3.core.Observable
import java.math.BigInteger
import kotlinx.coroutines.rx3.await
import logging.Logger
import wallet.chain.Chain
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions
import wallet.doge.ChainOptions.AddressType

class SyncDogeWalletUseCase(
    val dogeGateway: DogeGateway,
    val priceGateway: PriceRepository,
    val addressGateway: TransactionAddressRepository,
    val getAddressesUseCase: GetLocalAddressesUseCase,
    val credentialDao: BalanceCredentialDao,
) {
    /**
     * Holds the address groups, unspent outputs, fee and total. Only fee can be reassigned after
     * construction, and every field except addresses may be null.
     */
    class UtxoInput(
        val addresses: AddressGroup,
        val unspent: List<AddressHistory.TxData>?,
        var fee: BigInteger?,
        val total: BigInteger?
    )

    class AddressGroup(
        val inAddresses: List<AddressHistory>,
        val outAddresses: List<AddressHistory>
    )

    /**
     * The wallet's total from its unspent outputs (SyncDogeWalletCoroutine2): the outputs are
     * fetched and kept, and their sum becomes the wallet's balance, as at the end of [syncWallet].
     */
    suspend fun estimateTotalAmount(options: ChainOptions) {
        val unspent = dogeGateway.fetchUnspentOutputs(options)
        dogeGateway.saveUnspentOutputs(unspent, options.id)
        /**
         * await suspends until the gateway's Rx result completes, so the call returns only after
         * the balance is stored. An Rx error is thrown here.
         */
        dogeGateway.updateBalance(unspent.fold(BigInteger.ZERO) { a, b -> a.add(b.value) }, options.id).await()
    }

    companion object {
        private val constTxFee: BigInteger = BigInteger.valueOf(6)

        /**
         * Loads the histories of the next 80 addresses of the chain and keeps loading further chunks
         * until 20 addresses in a row have no transactions.
         */
        @JvmStatic
        fun loadAddressChunk(
            sync: SyncDogeWalletUseCase,
            chain: Chain,
            offset: Int,
            addressType: AddressType
        ): Observable<List<AddressHistory>> {
            // Each index is derived on the chain as a P2PKH address. The when is used as a value,
            // so adding another AddressType entry stops it compiling until a branch is added.
            val paths = (offset until offset + 80).map { index ->
                when (addressType) {
                    AddressType.P2PKH -> DogeAddressUtils.derive(chain, index).toAddress()
                }
            }
            // The fetch emits one list. concatMap passes it to AddressChunkMapper, which either
            // ends the walk or merges in later chunks.
            return sync.dogeGateway.fetchAddressHistories(paths).toObservable()
                .concatMap(AddressChunkMapper(sync, chain, offset, addressType))
        }

        @JvmStatic
        suspend fun syncWallet(sync: SyncDogeWalletUseCase, options: ChainOptions) {
            // A failure while fetching or saving transactions is only logged, so the balance is
            // still refreshed. Failures in the steps below propagate to the caller.
            try {
                val transactions = sync.dogeGateway.fetchTransactions(options)
                sync.dogeGateway.saveTransactions(transactions)
            } catch (x: Exception) {
                Logger.e(x)
            }
            val unspent = sync.dogeGateway.fetchUnspentOutputs(options)
            sync.dogeGateway.saveUnspentOutputs(unspent, options.id)

            // For example, outputs valued 100 and 250 give a balance of 350. No outputs give zero.
            val totalAmount = unspent.fold(BigInteger.ZERO) { a, b -> a.add(b.value) }
            sync.dogeGateway.updateBalance(totalAmount, options.id).await()
        }

        /** Cuts the list after the first address of a run of 20 addresses without transactions. */
        @JvmStatic
        fun trimEmptyAddresses(list: List<AddressHistory>): List<AddressHistory> {
            var size = list.size
            var emptyCount = 0
            for (i in 0 until list.size) {
                if (list[i].transactions.isEmpty()) {
                    if (++emptyCount >= 20) {
                        // The run began at index i-19, so i-18 keeps its first address. For
                        // example, empties at 10 to 29 give size 11, keeping indices 0 to 10.
                        // Without such a run the whole list is returned.
                        size = i - 18
                        break
                    }
                } else {
                    emptyCount = 0
                }
            }
            return list.subList(0, size)
        }
    }
}
