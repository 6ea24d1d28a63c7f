/*
 * Describes an outgoing EVM transfer in two fee styles: Eip1559Transaction carries maxFee and
 * priorityFee, and LegacyTransaction carries an optional gasPrice. Both pass receiverAddress and
 * amount on to TransactionBase.
 */
package app.transaction3

import transfer.TransactionBase
import java.math.BigDecimal
import java.math.BigInteger

abstract class EvmTransaction(
    private val nonce: BigInteger,
    override val receiverAddress: String,
    override val amount: BigDecimal?,
) : TransactionBase(
    receiverAddress = receiverAddress,
    amount = amount,
) {
    /**
     * Each subclass keeps its own private nonce and overrides this getter to return it; that is
     * the same value passed up, so both paths give one result.
     */
    open fun getNonce() = nonce

    class Eip1559Transaction(
        val maxFee: BigInteger,
        val priorityFee: BigInteger,
        private val nonce: BigInteger,
        override val receiverAddress: String,
        override val amount: BigDecimal?,
    ) : EvmTransaction(
        nonce = nonce,
        receiverAddress = receiverAddress,
        amount = amount,
    ) {
        override fun getNonce() = nonce
    }

    class LegacyTransaction(
        val gasPrice: BigInteger?,
        private val nonce: BigInteger,
        override val receiverAddress: String,
        override val amount: BigDecimal?,
    ) : EvmTransaction(
        nonce = nonce,
        receiverAddress = receiverAddress,
        amount = amount,
    ) {
        override fun getNonce() = nonce
    }
}
