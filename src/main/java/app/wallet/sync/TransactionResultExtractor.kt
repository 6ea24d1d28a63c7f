/*
 * Unwraps the Optional with !!, so a null value throws NullPointerException and fails the stream.
 */
package app.wallet.sync

import app.ada.FixedFeeOption
import optional.Optional

object TransactionResultExtractor : io.reactivex.rxjava3.functions.Function<Optional<FixedFeeOption>, FixedFeeOption> {
    override fun apply(t: Optional<FixedFeeOption>): FixedFeeOption {
        return t.value!!
    }
}
