package app.wallet.balance

import app.ada.FixedFeeOption
import mn.l_2
import util.Optional

object ResultUnwrapper : l_2<Optional<*>, FixedFeeOption> {
    /**
     * Throws when the optional is empty or holds something other than a FixedFeeOption.
     */
    override fun apply_2(result: Optional<*>): FixedFeeOption = result.value!! as FixedFeeOption
}
