package app.xrp

/**
 * XRP ledger transaction types the wallet signs; bytes is the serialized TransactionType field
 * (field header 0x12, then the type code as two bytes).
 */
enum class TxType(code: Int) {
    PAYMENT(0),
    DELETE_ACCOUNT(21);

    val bytes: ByteArray = byteArrayOf(0x12, (code shr 8).toByte(), code.toByte())
}
