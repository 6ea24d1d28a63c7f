package app.transaction

import java.math.BigDecimal

/**
 * A transaction being built for sending: the receiver and the amount (null where the chain's form
 * carries none). Chain forms (EvmTransaction ...) extend it; it travels as the raw transaction data
 * of the send form (SendState.dataAddressState) into fee estimation and validation.
 */
abstract class TransactionBase(
    open val receiverAddress: String,
    open val amount: BigDecimal?,
)
