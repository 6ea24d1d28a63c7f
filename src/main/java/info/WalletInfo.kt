package info

/** What the details list shows beside the balance: the part of it that the wallet cannot spend yet (a Bitcoin wallet's unconfirmed coins). */
data class WalletInfo(val lockedBalance: String, val isLocked: Boolean)
