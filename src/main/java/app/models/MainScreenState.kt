package app.models

import app.wallet10.Wallet

/**
 * What the Wallet tab shows: every wallet with its balance, the total fiat balance already formatted,
 * whether amounts are shown, and the eye button's state (enabled once the balances are known;
 * its icon tells shown from hidden).
 */
data class MainScreenState(
    val wallets: List<Wallet>,
    val totalBalance: String,
    val isBalanceVisible: Boolean,
    val balanceVisibilityOn: MainImageStateModel,
)
