/*
 * Holds the slippage tolerance as display text, visible only within the module.
 */
package app.exchange3

internal data class TransactionSettingsUiModel(
    val slippageTolerance: String,
)
