package app.mapping2

/** The addresses derived for a multi-address wallet, in derivation order. */
class MultiAddressList(private val addresses: List<String>) : AddressList() {

    override fun getAddresses(): List<String> = addresses
}
