/*
 * Carries gas limit, price and fee level; GasFee's constructor receives only limit and level.
 */
package app.wallet11

import app.fee4.GasFee
import app.level.FeeLevel
import java.math.BigInteger

data class XdcFeeEntity (
    override val gasLimit: BigInteger,
    override val gasPrice: BigInteger,
    override val level: FeeLevel
) : GasFee(gasLimit, level)
