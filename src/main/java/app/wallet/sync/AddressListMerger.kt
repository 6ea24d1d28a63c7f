/*
 * Concatenates two address-history lists into a new list, keeping the first list's entries before
 * the second's.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.BiFunction
import wallet.doge.AddressHistory

object AddressListMerger : BiFunction<List<AddressHistory>, List<AddressHistory>, List<AddressHistory>> {
    override fun apply(addresses1: List<AddressHistory>, addresses2: List<AddressHistory>): List<AddressHistory> {
        val r = ArrayList<AddressHistory>()
        r.addAll(addresses1)
        r.addAll(addresses2)

        return r
    }
}
