package app.balance2

import app.ada.FixedFeeOption
import common.Optional
import functions.Function

/**
 * Unwraps the value of the [Optional] as a [FixedFeeOption].
 */
object WalletResultExtractor : Function<Optional<*>, Any> {

    /**
     * Throws on an empty Optional or a value that is not a FixedFeeOption.
     */
    override fun apply(it: Optional<*>): Any {
        return it.value!! as FixedFeeOption
    }

}
