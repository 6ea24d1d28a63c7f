package hdwallet

/**
 * One derivation step below an account: [index] with the [hardened] flag. RECEIVE (0) and CHANGE (1)
 * are the two address branches of a BIP 44/84 account.
 */
data class AddressChain(val index: Int, val hardened: Boolean) {
    companion object {
        @JvmField
        val RECEIVE = AddressChain(0, false)

        @JvmField
        val CHANGE = AddressChain(1, false)

        /** [RECEIVE] and [CHANGE] under the names app.gateway.BitcoinTransactionGateway reads. */
        @JvmField
        val EXTERNAL = RECEIVE

        @JvmField
        val INTERNAL = CHANGE
    }
}
