package app.wallet.sync

import app.ada.FixedFeeOption
import optional.Optional
import functions.Function

object TransactionResultExtractor : Function<Optional<FixedFeeOption>, FixedFeeOption> {
    /**
     * An empty Optional throws NullPointerException here instead of yielding a value.
     */
    override fun apply(t: Optional<FixedFeeOption>): FixedFeeOption {
        return t.t!!
    }
}
