/*
 * Unwraps an Optional into its FixedFeeOption. An empty Optional or a value of another type makes
 * apply throw.
 */
package app.wallet.balance

import app.ada.FixedFeeOption
import io.reactivex.rxjava3.functions.Function
import mn.l_2
import util.Optional

object ResultUnwrapper : l_2<Optional<*>, FixedFeeOption> {
    override fun apply(result: Optional<*>): FixedFeeOption = result.value!! as FixedFeeOption
}
