/*
 * Display values for a locked balance view: text, visibility flags and alpha.
 */
package app.mainscreen

data class LockedBalanceViewModel(
    val balance: String,
    val isViewVisible: Boolean,
    val alpha: Float,
    val isBalanceVisible: Boolean
)
