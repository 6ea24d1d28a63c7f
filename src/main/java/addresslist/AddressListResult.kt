package addresslist

import addressitems.AddressItem
import hdwallet.AddressChain

/** The addresses screen's list for the chosen branch: its rows, or none (nothing matches the search). */
sealed class AddressListResult {
    abstract val chain: AddressChain

    class Empty(override val chain: AddressChain) : AddressListResult()

    class Items(val items: List<AddressItem>, override val chain: AddressChain) : AddressListResult()
}
