/*
 * Builds a base address from the payment key's child at the given index and the stake key's child
 * 0. Both public keys are hashed with CryptoUtils.hash224 and joined as header 0x01, payment hash,
 * stake hash. The result is kept as raw bytes and also as checksum-encoded text behind an "addr1"
 * prefix.
 */
package app.ada

import app.di2.CryptoUtils
import app.di4.ByteUtils
import cardano.CardanoExtendedKey
import encoding.encodeWithChecksum

class BaseAddress(
    walletKey: CardanoExtendedKey,
    index: Int,
    stakeKey: CardanoExtendedKey
) {

    val address: String
    val addressBytes: ByteArray

    init {
        val paymentKeyChild = walletKey.deriveChild(index, false)
        val stakeKeyChild = stakeKey.deriveChild(0, false)

        val paymentPubKey = paymentKeyChild.getPublicKey()
        val stakingPubKey = stakeKeyChild.getPublicKey()

        val paymentPubKeyHash = CryptoUtils.hash224(paymentPubKey)
        val stakingPubKeyHash = CryptoUtils.hash224(stakingPubKey)

        val addressPayload = ByteUtils.concatBytes(
            byteArrayOf(0x01), // Header byte: Base address on Mainnet
            ByteUtils.concatBytes(paymentPubKeyHash, stakingPubKeyHash)
        )

        // addressBytes has the same header-then-hashes layout as addressPayload, only concatenated
        // in two steps.
        val payload = ByteUtils.concatBytes(byteArrayOf(0x01), paymentPubKeyHash)
        addressBytes = ByteUtils.concatBytes(payload, stakingPubKeyHash)

        address = "addr1" + encodeWithChecksum("addr", addressPayload)
    }
}
