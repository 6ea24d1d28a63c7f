package app.core

import app.ui.walletconnect.WcRequestPm
import app.walletconnect.decode.WalletConnectResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * An in-app (dapp browser) request answered through the event hub: the request dialog closes ([step]: its maker's number).
 * The send form keeps one whose [target] is the account's preset store (app.gateway.ExchangeOrderCombiner).
 */
open class ActionDispatcher(val target: Any, private val step: Int) : Consumer<WalletConnectResponse>,
    io.reactivex.rxjava3.functions.Function<List<*>, Any> {
    /** The module of a SimpleDialogScreen's graph over the dialog's kind (app.actions.InitSupplier kind 0; app.actions.di.ActionModelFactory hands [target] on). */
    constructor(category: category.Category) : this(category, 0)

    override fun accept(response: WalletConnectResponse) = (target as WcRequestPm).resumedSubject.accept(false)

    /** Step 4 (app.flow3.ValueDispatcher kind 2): the row at [target], the picked index, of the filter parameter's list. */
    override fun apply(rows: List<*>): Any = requireNotNull(rows[target as Int])
}
