package addressitems

/** One row of the addresses screen: the address. */
data class AddressItem(val address: String)
