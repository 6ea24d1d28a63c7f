package app.wallet.transfer

import yt.e_2
import yt.q_2

/**
 * Equality and copy cover all five fields, sendMode included.
 */
data class WalletTransfer(
    val destination: e_2,
    val bounceable: Boolean,
    val coins: q_2,
    val sendMode: Int,
    val messageData: Raw,
) {
    // Transfers are always sent with mode 3
    constructor(destination: e_2, bounceable: Boolean, coins: q_2, messageData: Raw) :
        this(destination, bounceable, coins, 3, messageData)
}
