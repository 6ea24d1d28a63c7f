package keys

import app.crypto4.DerivationKey
import app.encoding3.CodecException
import bits.AddressCodec
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import java.security.MessageDigest
import app.network.NetworkParams
import hdwallet.Chain

/** The signing key of one address of a Bitcoin-family wallet, with the network it belongs to. */
class ECKey(val params: NetworkParams, val chain: Chain, val compressed: Boolean = true) {
    /** The address node itself. */
    val key: Chain
        get() = chain

    /** The secp256k1 key that signs for the address. */
    val derivationKey: DerivationKey
        get() = chain.key

    /** The key whose public half the address is made from (app.ltc.address.Bech32Address.Parser.fromKey). */
    val publicKey: DerivationKey
        get() = derivationKey

    /** HASH160 of the public key in the form the key was given (a wallet-import key may name the uncompressed one). */
    fun pubKeyHash(): ByteArray {
        if (compressed) return derivationKey.getPubKeyHash()
        val sha = MessageDigest.getInstance("SHA-256").digest(derivationKey.uncompressedPublicKey())
        return ByteArray(20).also { RIPEMD160Digest().apply { update(sha, 0, sha.size) }.doFinal(it, 0) }
    }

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
            return ECKey(params, Chain(DerivationKey(body.copyOfRange(1, 33), ByteArray(32))), compressed = body.size == 34)
        }
    }

    /** HASH160 of the public key, as the script code of a P2PKH or P2WPKH input names it (tx.WalletTransactionHelper). */
    val keyHash: KeyHash
        get() = KeyHash(pubKeyHash())

    /** [keyHash] under the name app.wallet.sync.SyncAddressesCoroutine reads it by. */
    val pubKeyHash: KeyHash
        get() = keyHash
}
