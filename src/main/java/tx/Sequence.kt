package tx

import cylevan.SizedBytes

data class Sequence(val value: SizedBytes) {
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
