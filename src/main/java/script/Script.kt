package script

/** An output script (scriptPubKey) as its raw bytes. */
class Script(private val bytes: ByteArray) {
    fun program(): ByteArray = bytes.copyOf()

    fun toByteArray2(): ByteArray = program()
}
