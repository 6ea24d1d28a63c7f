/*
 * Rx function that unwraps an OptionalValue into a gas fee; an empty optional throws
 * NullPointerException at the !! operator.
 */
package app.erc20.send

import common.OptionalValue
import io.reactivex.rxjava3.functions.Function
import model.GasFees

object FeeExtractor : Function<OptionalValue<*>, GasFees.Fee> {

    override fun apply(optional: OptionalValue<*>): GasFees.Fee {
        return optional.value!! as GasFees.Fee
    }

}
