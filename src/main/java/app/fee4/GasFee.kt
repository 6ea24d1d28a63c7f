/*
 * Fee level holder whose subclasses must each supply a gas limit and gas price.
 */
package app.fee4

import feelevel.FeeLevel
import java.math.BigInteger

abstract class GasFee(
    gasLimit: BigInteger,
    level: FeeLevel
) : FeeLevelHolder(level) {
    abstract val gasLimit: BigInteger
    abstract val gasPrice: BigInteger
}
