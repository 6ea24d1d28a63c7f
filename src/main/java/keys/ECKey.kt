package keys

import app.crypto4.DerivationKey
import app.encoding3.CodecException
import bits.AddressCodec
import app.network.NetworkParams
import hdwallet.Chain

/** The signing key of one address of a Bitcoin-family wallet, with the network it belongs to. */
class ECKey(val params: NetworkParams, val chain: Chain) {
    /** The address node itself. */
    val key: Chain
        get() = chain

    /** The secp256k1 key that signs for the address. */
    val derivationKey: DerivationKey
        get() = chain.key

    companion object {
        /**
         * The key of a private key in wallet import format (checked Base58 of 0x80, the 32 key bytes and
         * an optional 0x01 compression flag), on [params]'s network.
         */
        @JvmStatic
        fun fromWif(wif: String, params: NetworkParams): ECKey {
            val body = try {
                AddressCodec.decodeChecked(wif.trim())
            } catch (e: IllegalArgumentException) {
                throw CodecException(e.message.orEmpty())
            }
            if (body[0] != 0x80.toByte() || (body.size != 33 && !(body.size == 34 && body[33].toInt() == 1))) {
                throw CodecException("Not a private key in wallet import format")
            }
            return ECKey(params, Chain(DerivationKey(body.copyOfRange(1, 33), ByteArray(32))))
        }
    }
}
