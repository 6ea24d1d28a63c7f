/*
 * Transaction payload: type, network code, amount, and the send, receive and extra data strings.
 */
package db

import java.math.BigDecimal

class TransactionData(
    @JvmField val type: String,
    @JvmField val network: Int,
    @JvmField val amount: BigDecimal,
    @JvmField val dataToSend: String,
    @JvmField val dataToReceive: String,
    @JvmField val additionalData: String
) {
    constructor() : this("", 0, BigDecimal.ZERO, "", "", "")
}
