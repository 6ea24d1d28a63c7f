package app.wallet2

import address.AddressType
import app.keys.HDPrivate
import app.ltc.address.Bech32Address
import app.network.LitecoinParams
import bits.AddressCodec

fun String.isValidAddress(): Boolean {
    return try {
        // A matching prefix is accepted without decoding. Otherwise the first decoded byte must
        // equal one of the two version bytes. Any decode failure means false.
        startsWith(LitecoinParams.addressPrefix) ||
            AddressCodec.decode(this)[0] == LitecoinParams.primaryVersion.toByte() ||
            AddressCodec.decode(this)[0] == LitecoinParams.secondaryVersion.toByte()
    } catch (e: Exception) {
        false
    }
}

/**
 * Only BECH32 is derived here; any other type throws.
 */
fun deriveAddress(hdPrivate: HDPrivate, addressType: AddressType, index: Int): String {
    return when (addressType) {
        AddressType.P2WPKH ->
            Bech32Address
                .fromKey(LitecoinParams, HDPrivate.deriveChild(hdPrivate, index))
                .encode()

        else -> throw IllegalStateException("unsupported wallet type")
    }
}
