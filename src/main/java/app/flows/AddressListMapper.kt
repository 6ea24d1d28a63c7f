package app.flows

import app.mapping2.AddressList
import io.reactivex.rxjava3.functions.Function

/** One mapping per kind. Kind 10 (the address sync): the wallet's addresses not stored yet. */
class AddressListMapper(private val addresses: AddressList, private val kind: Int) : Function<List<String>, List<String>> {
    override fun apply(stored: List<String>): List<String> = when (kind) {
        10 -> addresses.getAddresses().filterNot { it in stored }
        else -> throw IllegalArgumentException("AddressListMapper kind $kind")
    }
}
