package app.cylevan

/**
 * A fixed-width little-endian field of a serialized Bitcoin-family transaction (version, lock time, sequence, sighash
 * type): [value] holds its bytes. tx.WalletTransactionHelper reads them as `value`, app.script.ScriptSigBuilder as `payload`.
 */
interface LittleEndianInt {
    val value: Any

    val payload: Any get() = value

    companion object {
        /** [number]'s four little-endian bytes: 1 gives 01 00 00 00. */
        @JvmStatic
        fun bytesOf(number: Int): ByteArray = ByteArray(4) { i -> (number ushr (8 * i)).toByte() }
    }
}
