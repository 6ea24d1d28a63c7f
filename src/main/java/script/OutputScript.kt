package script

/** The locking script of an output, as its program bytes (P2PKH or P2WPKH, built by app.wallet.sync.SyncAddressesCoroutine). */
class OutputScript(private val program: ByteArray) {
    /** The script's bytes, a copy. */
    fun toByteArray2(): ByteArray = program.copyOf()
}
