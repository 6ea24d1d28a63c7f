package tx

import cylevan.SizedBytes

data class Sequence(val value: SizedBytes) {
    /** The sequence of a replacement input: one above [previous], the sequence the replaced input had. */
    fun increase(previous: Int): Sequence = Sequence(SizedBytes(value.kind).apply {
        value = ByteArray(4) { i -> ((previous + 1) ushr (8 * i)).toByte() }
    })

    companion object {
        @JvmField
        val FINAL = Sequence(
            value = SizedBytes(20).apply {
                value = byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte())
            }
        )

        @JvmField
        val ZERO = Sequence(
            value = SizedBytes(20).apply {
                // Zero signals replaceability and leaves relative locktime active.
                value = byteArrayOf(0, 0, 0, 0)
            }
        )
    }
}
