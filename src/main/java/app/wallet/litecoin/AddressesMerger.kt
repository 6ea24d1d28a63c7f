/*
 * Joins two address lists, first then second, as the combiner for RxJava zip.
 */
package app.wallet.litecoin

import app.bitcoin.AddressInfo
import io.reactivex.rxjava3.functions.BiFunction

val AddressesMerger = BiFunction<List<AddressInfo>, List<AddressInfo>, List<AddressInfo>> { addresses1, addresses2 ->
    (addresses1 + addresses2)
}
