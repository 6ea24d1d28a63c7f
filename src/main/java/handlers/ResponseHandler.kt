package handlers

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/**
 * A loaded response mapped for its owner; [kind] picks the owner. Kind 11 (overview.OverviewViewModel, a refresh of
 * app.exchange.RefreshActionHandler kind 6): the loaded balances are the accounts (wallets) the overview lists.
 */
class ResponseHandler(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        11 -> (input as List<*>).map { it as Wallet }
        else -> throw IllegalArgumentException("ResponseHandler: unknown kind $kind")
    }
}
