package app.core

import app.ui.walletconnect.WcRequestPm
import app.walletconnect.decode.WalletConnectResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * An in-app (dapp browser) request answered through the event hub: the request dialog closes ([step]: its maker's number).
 * The send form keeps one whose [target] is the account's preset store (app.gateway.ExchangeOrderCombiner).
 */
open class ActionDispatcher(val target: Any, private val step: Int) : Consumer<WalletConnectResponse> {
    /** The module of a SimpleDialogScreen's graph over the dialog's kind (app.actions.InitSupplier kind 0; app.actions.di.ActionModelFactory hands [target] on). */
    constructor(category: category.Category) : this(category, 0)

    override fun accept(response: WalletConnectResponse) = (target as WcRequestPm).resumedSubject.accept(false)
}
