/*
 * Checks and derives Litecoin addresses.
 */
package app.wallet2

import address.AddressType
import app.crypto4.DerivationKey as HDPrivate
import app.ltc.address.Bech32Address
import app.network.LitecoinParams
import bits.AddressCodec

/**
 * True if the string starts with the network name or its decoded first byte equals the key or
 * address version; any exception gives false.
 */
fun String.isValidAddress(): Boolean {
    return try {
        startsWith(LitecoinParams.networkName) ||
            AddressCodec.decode(this)[0] == LitecoinParams.keyVersion.toByte() ||
            AddressCodec.decode(this)[0] == LitecoinParams.addressVersion.toByte()
    } catch (e: Exception) {
        false
    }
}

/**
 * Only P2WPKH is handled, deriving the non-hardened child at index and encoding it as Bech32;
 * other types throw.
 */
fun deriveAddress(hdPrivate: HDPrivate, addressType: AddressType, index: Int): String {
    return when (addressType) {
        AddressType.P2WPKH ->
            Bech32Address.Parser
                .fromKey(LitecoinParams.INSTANCE, hdPrivate.deriveChild(index, false))
                .encode2()

        else -> throw IllegalStateException("unsupported wallet type")
    }
}
