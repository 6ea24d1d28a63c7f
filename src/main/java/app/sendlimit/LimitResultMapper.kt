/*
 * Unwraps a stored limit, substituting a SEND amount of zero when none is present, so callers
 * receive an Amount in both cases.
 */
package app.sendlimit

import app.alerts2.Amount
import app.common.Optional
import app.functional.Function
import java.math.BigDecimal

object LimitResultMapper : Function<Optional<Amount>, Amount> {

    override fun apply(limitResult: Optional<Amount>): Amount {
        return limitResult.value ?: Amount(Amount.FeeType.SEND, BigDecimal.valueOf(0))
    }

}
