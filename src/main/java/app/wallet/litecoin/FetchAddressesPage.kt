/*
 * Decides after each loaded page of 80 addresses whether to load the next one: a run of 20 unused
 * addresses inside the page ends paging, otherwise the next page is fetched and appended after
 * this one.
 */
package app.wallet.litecoin

import address.AddressType
import app.bitcoin.AddressInfo
import blockexplorer.Chain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FetchAddressesPage(
    private val syncByAddressees: LtcSyncByAddressees,
    private val chain: Chain,
    private val start: Int,
    private val addressType: AddressType,
) : Function<List<AddressInfo>, Observable<List<AddressInfo>>> {
    override fun apply(fetchedAddresses: List<AddressInfo>): Observable<List<AddressInfo>> {
        // Paging stops once 20 addresses in a row have no transactions.
        var emptyCount = 0
        for (address in fetchedAddresses) {
            if (address.transactions.isEmpty()) {
                emptyCount += 1
                if (emptyCount >= 20) {
                    return Observable.just(fetchedAddresses)
                }
            } else {
                // A used address resets the run, and the count restarts at zero on each page, so a
                // run split across two pages does not stop paging.
                emptyCount = 0
            }
        }

        val result = Observable.just(fetchedAddresses)
        val next = LtcSyncByAddressees.fetchPage(syncByAddressees, chain, start + 80, addressType)

        return Observable.zip(result, next, AddressesMerger)
    }
}
