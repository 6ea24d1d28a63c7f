package address2

/**
 * List item that holds one address.
 */
data class AddressRvModel(val address: String) : AddressListItem() {

    /**
     * Matches only another AddressRvModel holding an equal address string.
     */
    override fun isSameAs(other: AddressListItem): Boolean {
        return other is AddressRvModel && address == other.address
    }

    override fun reset() {

    }
}
