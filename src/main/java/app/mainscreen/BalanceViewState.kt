package app.mainscreen

/** The main screen's total balance as shown: its text, its sign, dimmed while a sync runs, and whether it is hidden. */
data class BalanceViewState(
    val balance: String,
    val balanceIsPositive: Boolean,
    val balanceViewAlpha: Float,
    val hideBalanceVisible: Boolean,
)
