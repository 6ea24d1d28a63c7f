package addresses

/** What a tapped address row hands its address to (AddressesListFragment.copyAddress). */
typealias CopyAddressReference = (String) -> Unit
