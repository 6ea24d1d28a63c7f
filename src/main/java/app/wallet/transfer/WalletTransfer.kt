/*
 * Holds the data for one outgoing transfer; the shorter constructor supplies send mode 3, while
 * the primary one accepts any mode.
 */
package app.wallet.transfer

import block.AddrStd
import block.Coins

data class WalletTransfer(
    val destination: AddrStd,
    val bounceable: Boolean,
    val coins: Coins,
    val sendMode: Int,
    val messageData: Raw,
) {
    // Transfers are always sent with mode 3
    constructor(destination: AddrStd, bounceable: Boolean, coins: Coins, messageData: Raw) :
        this(destination, bounceable, coins, 3, messageData)
}
