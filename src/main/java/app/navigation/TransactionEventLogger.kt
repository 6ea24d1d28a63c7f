/*
 * Writes one debug log line per transaction event, listing the display names of the event's
 * wallets joined with commas. Every element must be a Wallet.
 */
package app.navigation

import logging.Logger
import app.wallet10.Wallet
import logging.Logger2

object TransactionEventLogger : mn.e_2<Any> {
    override fun accept(function: Any) {
        Logger2.shared.d(
            TAG, "tx event received, start " +
                    (function as List<*>).joinToString {
                        (it as Wallet).displayName
                    } + " sync",
        )
    }

    private const val TAG = "BottomNavigationPm"
}
