package db

import java.math.BigDecimal

class TransactionData(
    val type: String,
    val network: Int,
    val amount: BigDecimal,
    val dataToSend: String,
    val dataToReceive: String,
    val additionalData: String
) {
    /**
     * Builds an empty record with network 0 and zero amount.
     */
    constructor() : this("", 0, BigDecimal.ZERO, "", "", "")
}
