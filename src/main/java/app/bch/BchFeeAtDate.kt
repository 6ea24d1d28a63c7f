package app.bch

import app.fees.FeeLevel
import app.fee4.CalculatedFee

class BchFeeAtDate(
    @JvmField val date: Long,
    @JvmField val level: FeeLevel
) : CalculatedFee(
    date = date,
    level = level
) {

    override fun getLevel(): FeeLevel {
        return level
    }

    /**
     * The multiplier returned is the date value itself.
     */
    override fun getMultiplier(): Long {
        return date
    }

}
