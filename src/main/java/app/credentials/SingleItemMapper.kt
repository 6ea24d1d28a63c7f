package app.credentials

import app.alerts2.WalletCredential

import io.reactivex.rxjava3.functions.Function as l_2

/**
 * Maps a list to its first item.
 */
object SingleItemMapper : l_2<List<*>, WalletCredential> {

	/**
	 * An empty list throws NoSuchElementException; another item type throws ClassCastException.
	 */
	override fun apply(list: List<*>): WalletCredential =
		list.first() as WalletCredential
}
