package app.mapping2

/** The addresses a wallet watches: its one address (AddressListSource) or the ones derived for it (MultiAddressList). */
abstract class AddressList {
    abstract fun getAddresses(): List<String>
}
