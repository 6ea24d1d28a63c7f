package app.address

import java.util.concurrent.Callable

/**
 * Whether [address] has the form of an address of the kind [kind] names (0: Litecoin, a base58 address starting with
 * L, M or 3, or a bech32 one starting with ltc1).
 */
class AddressCheck(private val address: String, private val kind: Int) : Callable<Boolean> {
    override fun call(): Boolean {
        val text = address.trim()
        return BASE58.matches(text) || BECH32.matches(text.lowercase())
    }

    private companion object {
        val BASE58 = Regex("^[LM3][1-9A-HJ-NP-Za-km-z]{25,34}$")
        val BECH32 = Regex("^ltc1[02-9ac-hj-np-z]{8,87}$")
    }
}
