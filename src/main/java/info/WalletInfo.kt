package info

/** What the details list shows beside the balance: the part of it that the network keeps locked (an XRP account's reserve). */
data class WalletInfo(val lockedBalance: String, val isLocked: Boolean)
