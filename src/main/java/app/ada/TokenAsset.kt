package app.ada

import app.di2.CryptoUtils.Companion.hexToBytes
import app.di2.CryptoUtils.Companion.toHex
import app.di4.ByteUtils
import java.util.Arrays

/**
 * Parses a raw asset id into its policy id and asset name bytes.
 */
class TokenAsset(raw: String) : java.io.Serializable {
    val policyId: ByteArray
    val assetName: ByteArray

    init {
        val concatenatedBytes = raw.hexToBytes()
        // policy id is the first 28 bytes of the decoded asset
        policyId = concatenatedBytes.take(28).toByteArray()
        // The asset name is what follows the policy id (0 to 32 bytes).
        assetName = concatenatedBytes.drop(28).toByteArray()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TokenAsset

        if (!policyId.contentEquals(other.policyId)) return false
        if (!assetName.contentEquals(other.assetName)) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes assetName before policyId while toString encodes policyId first; both stay
        // consistent with equals.
        return Arrays.hashCode(ByteUtils.concat(assetName, policyId))
    }

    override fun toString(): String {
        // Re-encodes policy id followed by asset name.
        return ByteUtils.concat(policyId, assetName).toHex()
    }

}
