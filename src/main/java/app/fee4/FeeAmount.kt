package app.fee4

import java.math.BigDecimal

/**
 * Base for fee amounts; subclasses override value to carry extra fields.
 */
abstract class FeeAmount(open val amount: BigDecimal) {
    /** The amount, as the swap processing rows read it. */
    val value: BigDecimal get() = amount

    /** The amount, called as a function (the Litecoin send, app.errors.LtcTransferMapper). */
    fun amount(): BigDecimal = amount
}
