package app.mapping2

/** The addresses a wallet watches: its one address (AddressListSource) or the ones derived for it (MultiAddressList). */
abstract class AddressList {
    abstract fun getAddresses(): List<String>

    /** [getAddresses] under the name app.analytics.CallbackAdapter kind 5 pairs a typed text with. */
    fun items(): List<String> = getAddresses()
}
