package app.main

/**
 * The main screen's locked-balance button (app.fee.FeeScreenBinder kind 12): shown or not, its text and opacity, and
 * whether the balances are shown (the button hides its amount when they are not).
 */
data class LockedBalanceState(
    val isVisible: Boolean,
    val text: String,
    val alpha: Float,
    val isBalanceShown: Boolean,
)
