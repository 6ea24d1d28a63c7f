/*
 * Mutually exclusive states of the exchange amount field; only ImmutableValue and Available carry
 * text.
 */
package app.exchange3

sealed class ExchangeInputState {
    object Idle : ExchangeInputState()
    object Disabled : ExchangeInputState()
    object Unavailable : ExchangeInputState()
    object Pending : ExchangeInputState()
    data class ImmutableValue(val input: String) : ExchangeInputState()
    /**
     * maxIntPart defaults to 12 digits, while maxFractionPart must always be given.
     */
    data class Available(
        val input: String,
        val hardUpdate: Boolean,
        val maxIntPart: Int = 12,
        val maxFractionPart: Int,
    ) : ExchangeInputState()
}
