package app.navigation

import logging.Logger
import app.wallet10.Wallet

/**
 * The value must be a list of Wallet. An empty list logs "start  sync".
 */
object TransactionEventLogger : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(function: Any) {
        Logger.shared.d(
            TAG, "tx event received, start " +
                    (function as List<*>).joinToString {
                        (it as Wallet).displayName
                    } + " sync",
        )
    }

    /**
     * This tag is shared with BalanceEventLogger, so filtering by it shows both event kinds.
     */
    private const val TAG = "BottomNavigationPm"
}
