package hdwallet

import app.crypto4.DerivationKey
import java.nio.ByteBuffer

/**
 * A BIP 32 node of a Bitcoin-family wallet (an account, an address branch or an address key):
 * the secp256k1 [key] with the position data an extended public key carries.
 */
class Chain(
    val key: DerivationKey,
    val depth: Int = 0,
    val parentFingerprint: Int = 0,
    val childNumber: Int = 0,
) {
    /** HASH160 of the compressed public key: the payload of P2PKH and P2WPKH addresses. */
    val hash: ByteArray
        get() = key.getPubKeyHash()

    /** Same as [hash]. */
    val pubKeyHash: ByteArray
        get() = hash

    fun pubKeyHash(): ByteArray = hash

    /** The key's 20-byte hash, as app.db.async.ResolverHelpers wraps it in a script address. */
    fun bytes(): ByteArray = hash

    /** Same as [hash]: the payload a cash address encodes. */
    fun encoded(): ByteArray = hash

    val chainCode: ByteArray
        get() = key.chainCode

    /** The compressed public key (33 bytes). */
    fun publicKey(): ByteArray = key.publicKey.bytes()

    /** First four bytes of this node's key hash, the parent fingerprint of its children. */
    fun fingerprint(): Int = ByteBuffer.wrap(hash, 0, 4).int

    fun child(branch: AddressChain): Chain {
        val number = if (branch.hardened) branch.index or DerivationKey.HARDENED else branch.index
        return Chain(key.deriveChild(branch.index, branch.hardened), depth + 1, fingerprint(), number)
    }

    /** The non-hardened child [index] (an address key when this node is a branch). */
    fun deriveKey(index: Int): Chain = childAt(this, index)

    fun deriveKey(branch: AddressChain): Chain = child(branch)

    /** The address branch [branch] of this account (EXTERNAL receive, INTERNAL change). */
    fun withType(branch: AddressChain): Chain = child(branch)

    companion object {
        /** The non-hardened child [index] of [chain] (an address key of a branch). */
        @JvmStatic
        fun childAt(chain: Chain, index: Int): Chain = chain.child(AddressChain(index, false))

        /** [childAt] under the name app.wallet.sync.AddressSyncMerger takes an address's key by. */
        @JvmStatic
        fun keyAt(chain: Chain, index: Int): Chain = childAt(chain, index)

        /** [childAt] under the name currency3.PerAddressSyncExtractUtxoStep derives an address's key by. */
        @JvmStatic
        fun deriveChild(chain: Chain, index: Int): Chain = childAt(chain, index)

        /** [childAt] under the name bitcoin.decode.BuildDecodedTransaction derives a wallet address's key by. */
        @JvmStatic
        fun derive(chain: Chain, index: Int): Chain = childAt(chain, index)

        /** The node at [path] ("84'/0'/0'", optionally "m/"-prefixed) below the master key of [seed]. */
        @JvmStatic
        fun fromSeed(seed: ByteArray, path: String): Chain =
            path.removePrefix("m/").split("/").filter { it.isNotEmpty() }
                .fold(Chain(DerivationKey.fromSeed(seed))) { node, step ->
                    val hardened = step.endsWith("'") || step.endsWith("h")
                    node.child(AddressChain(step.trimEnd('\'', 'h').toInt(), hardened))
                }
    }
}
