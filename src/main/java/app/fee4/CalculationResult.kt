package app.fee4

/**
 * Outcome of working out a fee or an amount: the calculated [value] and how the calculation went.
 * [Pending] (not worked out yet) and [Unavailable] (the network offers none) carry no value.
 */
sealed class CalculationResult<out T> {
    abstract val value: T

    /** The calculated fee amount, as the swap processing rows read it. */
    val money: T get() = value

    /** The calculated value, as the paper wallet's send steps (send.flow.SendRequestMapper) read it. */
    val result: T get() = value

    /** The calculated fee, as the Litecoin send (app.errors.LtcTransferMapper) reads its criteria's fee amount. */
    fun fee(): T = value

    /** Worked out and usable. */
    data class Success<out T>(override val value: T) : CalculationResult<T>()

    /** Worked out, but below what the network accepts. */
    data class Low<out T>(override val value: T) : CalculationResult<T>()

    /** Usable, with a warning of the given [kind]. */
    data class Warning<out T>(val kind: Kind, override val value: T) : CalculationResult<T>() {
        enum class Kind {
            /** The amount left would fall below the XRP account reserve. */
            RIPPLE,
        }
    }

    /** The calculation failed; [value] holds what it came to. */
    data class Failure<out T>(override val value: T) : CalculationResult<T>()

    object Pending : CalculationResult<Nothing>() {
        override val value: Nothing get() = throw IllegalStateException("The calculation has not finished")
    }

    object Unavailable : CalculationResult<Nothing>() {
        override val value: Nothing get() = throw IllegalStateException("No fee is available")
    }
}
