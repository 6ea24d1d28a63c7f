/*
 * Provides an address list made of only the single given address.
 */
package app.mapping2

import app.shimmer.CollectionUtils

class AddressListSource(val address: String) : AddressList() {

    override fun getAddresses(): List<String> {
        return CollectionUtils.wrapSingleton(address)
    }
}
