package app.cardano

/** Cardano mainnet addresses in their Bech32 form ("addr1..."), the form the wallet's gateway sends to: prefix and checksum. */
object CardanoAddressValidator {
    private const val PREFIX = "addr1"

    fun isValidAddress(address: String): Boolean = try {
        address.startsWith(PREFIX) && ShelleyTransaction.addressBytes(address).isNotEmpty()
    } catch (e: Exception) {
        false
    }
}
