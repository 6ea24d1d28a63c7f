package tx

/** Builds scripts of transaction outputs; made per holder by bitcoin.decode.DecodeDependencies with [flags] 0. */
class ScriptBuilder(val flags: Int) {

    /**
     * The locking script of an output of [type] paying to [hash] (tx.TransactionOutput): the address's
     * 20-byte hash for P2PKH / P2SH (bytes after it, such as a Base58 checksum, are not part of it),
     * the witness program for P2WPKH.
     */
    fun buildScript(hash: ByteArray, type: ScriptType): ByteArray = when (type) {
        ScriptType.P2PKH -> byteArrayOf(0x76, 0xa9.toByte(), 20) + hash.copyOfRange(0, 20) + byteArrayOf(0x88.toByte(), 0xac.toByte())
        ScriptType.P2SH -> byteArrayOf(0xa9.toByte(), 20) + hash.copyOfRange(0, 20) + byteArrayOf(0x87.toByte())
        ScriptType.P2WPKH -> byteArrayOf(0, hash.size.toByte()) + hash
        else -> throw IllegalArgumentException("No locking script for $type")
    }

    companion object {
        /**
         * The script code [publicKey] signs a spend from [address] with: its P2PKH script for a P2PKH address, else
         * (P2WPKH, or P2SH holding it) the witness program 0014{HASH160}, which marks the input for the BIP143 preimage.
         */
        @JvmStatic
        fun scriptCode(publicKey: ByteArray, address: wallet.address.Address): ByteArray {
            val keyHash = app.di2.CryptoUtils.hash160(publicKey)
            return when (address.type) {
                ScriptType.P2PKH -> ScriptBuilder(0).buildScript(keyHash, ScriptType.P2PKH)
                else -> ScriptBuilder(0).buildScript(keyHash, ScriptType.P2WPKH)
            }
        }
    }
}
