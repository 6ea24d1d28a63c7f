package app.mapping2

/** The addresses derived for a multi-address wallet (address strings, as WalletDataSource derives them), in derivation order. */
class MultiAddressList(private val addresses: List<Any>) : AddressList() {

    override fun getAddresses(): List<String> = addresses.map { it.toString() }
}
