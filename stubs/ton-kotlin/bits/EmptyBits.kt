// Stand-in for ton-kotlin's empty bit string (ton-kotlin is not served): the data of an empty cell.
package bits

/** No bits. */
class EmptyBits private constructor() : Bits {
    override fun toByteArray(augment: Boolean): ByteArray = ByteArray(0)

    override fun toString(): String = ""

    companion object {
        @JvmField
        val EMPTY = EmptyBits()
    }
}
