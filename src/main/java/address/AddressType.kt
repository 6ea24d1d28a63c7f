package address

/**
 * Address type of a Bitcoin-family wallet. [value] is the form stored in the wallet and
 * transaction tables ("P2PKH", "P2WPKH"). The ordinal is used too: 0 is the legacy (xpub)
 * account and 1 the native segwit (zpub) account.
 */
enum class AddressType(val value: String) {
    P2PKH("P2PKH"),
    P2WPKH("P2WPKH");

    companion object {
        /** The type whose stored [value] is [value]; throws for an unknown value. */
        @JvmStatic
        fun fromValue(value: String?): AddressType =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown address type: $value")
    }
}
