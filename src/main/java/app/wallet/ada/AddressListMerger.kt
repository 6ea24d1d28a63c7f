/*
 * Concatenates two address pages into a new list, first page first, so zipped pages keep
 * derivation order; neither input is changed.
 */
package app.wallet.ada

import app.ada.AdaAddress
import io.reactivex.rxjava3.functions.BiFunction

object AddressListMerger : BiFunction<List<AdaAddress>, List<AdaAddress>, List<AdaAddress>>
{
    override fun apply(addresses1: List<AdaAddress>, addresses2: List<AdaAddress>): List<AdaAddress>
    {
        val list = ArrayList<AdaAddress>()
        list.addAll(addresses1)
        list.addAll(addresses2)
        return list
    }
}
