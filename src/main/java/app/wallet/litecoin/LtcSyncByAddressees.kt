/*
 * Loads the info of a wallet's derived addresses chain by chain, in pages of 80, until a gap of
 * unused addresses shows up. getAllAddresses zips the paging of the in and out chains and pairs
 * the results; fetchPage derives one page and hands the loaded info to FetchAddressesPage, which
 * calls fetchPage again for the following page. collectTransactions merges the addresses'
 * transactions by hash, and trimEmptyTail cuts a list just after the first unused address of a
 * 20-address gap.
 */
package app.wallet.litecoin

import address.AddressType
import app.bitcoin.AddressInfo
import app.wallet2.AddressDerivation
import app.wallet2.WalletRepository
import blockexplorer.Chain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import mapper.LtcTransactionMapper
import java.math.BigInteger

class LtcSyncByAddressees constructor(
    val ltcGateway: WalletRepository,
    private val ltcDomainTransactionMapper: LtcTransactionMapper
) {
    @Suppress("UNCHECKED_CAST")
    fun getAllAddresses(addressType: AddressType): Single<Addresses> {
        // CompositeFunction case 0 starts each chain's paging at index 0 with this instance and
        // addressType.
        val fetchChain = CompositeFunction(0, this, addressType) as Function<Chain, SingleSource<List<AddressInfo>>>
        // zip emits only after both chains have finished paging, and fails if either chain fails.
        return Single.zip(
            rxSingle { ltcGateway.getInChain() }.flatMap(fetchChain),
            rxSingle { ltcGateway.getOutChain() }.flatMap(fetchChain)
        ) { inAddresses, outAddresses -> Addresses(inAddresses, outAddresses) }
    }

    data class WalletInfo(
        val addresses: Addresses,
        val transactions: List<AddressInfo.Transaction>?,
        val blockHeight: BigInteger,
        val balance: BigInteger,
    )

    data class Addresses(
        val inAddresses: List<AddressInfo>,
        val outAddresses: List<AddressInfo>,
    )

    companion object {
        /**
         * Derives 80 addresses of the chain from [start] on and loads their info,
         * continuing with the next pages until a gap of unused addresses is found.
         */
        @JvmStatic
        fun fetchPage(
            syncByAddressees: LtcSyncByAddressees,
            chain: Chain,
            start: Int,
            addressType: AddressType,
        ): Observable<List<AddressInfo>> {
            // Indices run from start to start+79, so start 80 gives 80..159; any type other than
            // P2WPKH throws before any request is made.
            val addresses = (start until start + 80).map { index ->
                when (addressType) {
                    AddressType.P2WPKH -> AddressDerivation.deriveAddress(chain, addressType, index)
                    else -> throw IllegalStateException("Unsupported wallet type: $addressType")
                }
            }
            return syncByAddressees.ltcGateway.getAddressesInfo(addresses)
                .toObservable()
                .concatMap(FetchAddressesPage(syncByAddressees, chain, start, addressType))
        }

        /** Collects the transactions of all addresses, merging inputs and outputs of the same hash. */
        @JvmStatic
        fun collectTransactions(
            transactionsByHash: HashMap<String, AddressInfo.Transaction>,
            addresses: List<AddressInfo>,
        ) {
            for (address in addresses) {
                for (transaction in address.transactions) {
                    // The first object seen for a hash is kept and grows by the later copies'
                    // inputs and outputs, so those lists must be mutable; the later objects
                    // themselves are not stored.
                    val existing = transactionsByHash[transaction.hash]
                    if (existing != null) {
                        existing.inputs.addAll(transaction.inputs)
                        existing.outputs.addAll(transaction.outputs)
                        continue
                    }
                    transactionsByHash[transaction.hash] = transaction
                }
            }
        }

        @JvmStatic
        fun List<AddressInfo>.trimEmptyTail(): List<AddressInfo> {
            var emptyCount = 0
            // This local copy shadows the list's size, so the list's own length is read as
            // this.size below.
            var size = size
            for (i in indices) {
                if (get(i).transactions.isEmpty()) {
                    emptyCount += 1
                    if (emptyCount >= 20) {
                        // At the 20th empty address in a row, i-18 keeps everything up to the
                        // run's first empty address: used 0..4 and empty 5..24 stops at i=24 with
                        // size 6, keeping 0..5. Without such a run the whole list stays.
                        size = if (i - 18 < 0) 0 else i - 18
                        break
                    }
                } else {
                    emptyCount = 0
                }
            }

            val safeSize = if (size < 0) {
                0
            } else if (size > this.size) {
                this.size
            } else {
                size
            }
            return subList(0, safeSize)
        }
    }
}
