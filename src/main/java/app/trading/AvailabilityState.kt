package app.trading

/**
 * Which of an asset's actions its overview offers (BalanceItemAdapter's chart row): [enabledOne] send, [enabledTwo] buy
 * (offered only with send), [enabledThree] swap.
 */
data class AvailabilityState(val enabledOne: Boolean, val enabledTwo: Boolean, val enabledThree: Boolean)
