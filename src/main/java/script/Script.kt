package script

/** An output script (scriptPubKey) as its raw bytes. */
class Script(private val bytes: ByteArray) {
    fun program(): ByteArray = bytes.copyOf()

    fun toByteArray2(): ByteArray = program()

    /** The script's bytes, under the name app.wallet.sync.AddressBalanceSyncer hex-encodes them by. */
    fun toHexStringNullable(): ByteArray = program()
}
