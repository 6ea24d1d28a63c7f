/*
 * Decides whether Dogecoin address discovery goes on after one 80-address chunk. If the chunk
 * holds 20 addresses in a row with no transactions, the chunk alone is emitted. Otherwise the next
 * chunk is loaded, which runs this mapper again, and both are zipped through AddressListMerger.
 */
package app.wallet.sync

import wallet.doge.ChainOptions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import wallet.chain.Chain
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions.AddressType

class AddressChunkMapper(
    val loader: SyncDogeWalletUseCase,
    val chain: Chain,
    val offset: Int,
    val coinType: AddressType
) : Function<List<AddressHistory>, Observable<List<AddressHistory>>> {
    override fun apply(addresses: List<AddressHistory>): Observable<List<AddressHistory>> {
        // Stop loading once 20 addresses in a row have no transactions
        var emptyCount = 0
        var done = false
        // The count starts at zero on each call. A run of empty addresses split across two chunks
        // is therefore not joined.
        for (i in addresses.indices) {
            if (addresses[i].transactions.isEmpty()) {
                if (++emptyCount >= 20) {
                    done = true
                    break
                }
            } else emptyCount = 0
        }
        if (done) {
            return Observable.just(addresses)
        }

        val currentAddresses = Observable.just(addresses)
        // With offset 0 the next chunk covers indices 80 to 159, then 160 to 239, and so on.
        val loadedAddresses = SyncDogeWalletUseCase.loadAddressChunk(loader, chain, offset + 80, coinType)
        // Both sources emit one list, so zip emits a single list: this chunk followed by every
        // later chunk, in index order.
        return Observable.zip(currentAddresses, loadedAddresses, AddressListMerger)
    }
}
