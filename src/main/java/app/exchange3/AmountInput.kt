/*
 * Models the amount field as one of three cases: plain typing, a send-all amount or a pasted
 * number, each keeping the raw text.
 */
package app.exchange3

import app.wallet10.AmountValue
import java.math.BigDecimal

sealed class AmountInput(open val input: String) {
    /** The typed text. */
    fun text(): String = input

    data class SendAll(override val input: String, val sendAll: AmountValue) :
        AmountInput(input)

    /**
     * Defaults to empty text, so Regular() is the blank input.
     */
    data class Regular(override val input: String = "") : AmountInput(input)
    data class Paste(override val input: String, val pasteValue: BigDecimal) :
        AmountInput(input)
}
