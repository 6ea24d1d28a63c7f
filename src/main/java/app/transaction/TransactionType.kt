package app.transaction

/**
 * Kind of a wallet transaction as the history shows it; [code] is the value stored in the
 * `tx_type` columns (11 and 18 are the pending send and receive rows the Bitcoin DAO pairs).
 */
enum class TransactionType(val code: Int) {
    SEND(0),
    RECEIVE(1),
    FAILED(2),
    UNKNOWN(3),
    DEFI_APPROVE(4),
    DEFI_EXCHANGE(5),
    CEX_EXCHANGE(6),
    APPROVAL(7),
    CLAIM(8),
    DELEGATE(9),
    REDELEGATE(10),
    SEND_PENDING(11),
    UNREGISTER(12),
    ACTIVATE(13),
    BUY(14),
    KYC_LEVEL(15),
    KYC_FILTER_LEVEL(16),
    XRP_ACCOUNT_DELETE(17),
    RECEIVE_PENDING(18);

    companion object {
        /** The type stored as [code]; UNKNOWN for a code no type has. */
        @JvmStatic
        fun fromCode(code: Int): TransactionType = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
