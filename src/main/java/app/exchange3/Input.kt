package app.exchange3

import java.math.BigDecimal

/** The amount a swap model was made for, as its quote reads it: one is entered (Loaded) or none is (Empty). */
sealed class Input {
    /** A positive amount is entered: the quote can be priced for it. */
    data class Loaded(val amount: BigDecimal) : Input()

    /** No amount to price (zero). */
    object Empty : Input()
}
