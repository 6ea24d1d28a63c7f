/*
 * Ties a fee level to a date, and reports that date as the CalculatedFee multiplier.
 */
package app.bch

import app.fees.FeeLevel
import app.fee4.CalculatedFee

class BchFeeAtDate(
    @JvmField val date: Long,
    override val level: FeeLevel
) : CalculatedFee(
    multiplier = date,
    level = level
) {

    override val multiplier: Long get() {
        return date
    }

}
