/*
 * Pairs a fee index and amount with the FeeLevel passed to FeeLevelHolder.
 */
package app.transaction4

import fee.FeeLevel
import app.fee4.FeeLevelHolder
import java.math.BigInteger

class FeeOption(val feeIndex: Int, val feeAmount: BigInteger, override val level: FeeLevel) : FeeLevelHolder(level) {


}
