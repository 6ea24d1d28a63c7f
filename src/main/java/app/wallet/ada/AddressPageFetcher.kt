/*
 * Decides after each page whether address discovery goes on. A run of 20 addresses without
 * transactions returns the page alone; otherwise the page at fromIndex + 20 is fetched and
 * appended. The run count restarts for each page.
 */
package app.wallet.ada

import app.ada.AdaAddress
import cardano.CardanoExtendedKey
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AddressPageFetcher(val sync: AdaWalletSync, val extendedKey: CardanoExtendedKey, val fromIndex: Int) : Function<List<AdaAddress>, Any>
{
	override fun apply(addresses: List<AdaAddress>): Any
	{
		// stop loading further pages once 20 addresses in a row have no transactions
		var withoutTx = 0
		for (i in 0 until addresses.size) {
			if (addresses[i].transactions.isEmpty()) {
				withoutTx++
				if (withoutTx >= 20) {
					return Observable.just(addresses)
				}
			} else {
				withoutTx = 0
			}
		}

		val head = Observable.just(addresses)
		val tail = AdaWalletSync.fetchAddresses(sync, extendedKey, fromIndex + 20)
		return Observable.zip(head, tail, AddressListMerger)
	}
}
