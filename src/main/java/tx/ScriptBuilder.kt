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
}
