package app.transaction

/**
 * Kind of a wallet transaction as the history shows it; [code] is the value stored in the
 * `tx_type` columns (11 and 18 are the pending send and receive rows the Bitcoin DAO pairs).
 * The constants stand in the order the first commit's tables read by position: the Bitcoin-family
 * address fillers take 1 as a send, 2 as a receive, 6 as a pending send and 17 as a pending receive,
 * and app.transactions.ui.TxViewModelMapper's sign and icon tables cover 0 to 17 (no sign for 0 and
 * 12 to 14, "+" for 2, 9, 10 and 17, "-" for the rest: the incoming kinds are those of the first
 * commit's TxSummaryMapper). BUY, a buy order's kind and never a chain transaction's, comes last.
 */
enum class TransactionType(val code: Int) {
    UNKNOWN(3),
    SEND(0),
    RECEIVE(1),
    FAILED(2),
    ACTIVATE(13),
    DELEGATE(9),
    SEND_PENDING(11),
    DEFI_APPROVE(4),
    REDELEGATE(10),
    CLAIM(8),
    UNREGISTER(12),
    KYC_LEVEL(15),
    DEFI_EXCHANGE(5),
    CEX_EXCHANGE(6),
    APPROVAL(7),
    KYC_FILTER_LEVEL(16),
    XRP_ACCOUNT_DELETE(17),
    RECEIVE_PENDING(18),
    BUY(14);

    companion object {
        /** The type stored as [code]; UNKNOWN for a code no type has. */
        @JvmStatic
        fun fromCode(code: Int): TransactionType = entries.firstOrNull { it.code == code } ?: UNKNOWN

        /** [fromCode] under the name the EVM history steps (app.evm.data) call it: TransactionType.AddressKindRegistry.fromValue. */
        @JvmField
        val AddressKindRegistry = CodeRegistry()
    }

    class CodeRegistry {
        fun fromValue(code: Int): TransactionType = fromCode(code)

        fun fromCode(code: Int): TransactionType = TransactionType.fromCode(code)
    }
}
