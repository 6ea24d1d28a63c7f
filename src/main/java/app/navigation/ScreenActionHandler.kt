package app.navigation

import app.bundle.withSingleSchedulers
import app.transaction.preview.ErrorLogConsumer
import app.transaction.preview.TransactionPreviewPm
import app.ui.walletconnect.WcRequestDialogFragment
import consumers.ActionResultConsumer
import io.reactivex.rxjava3.functions.Consumer

/**
 * A screen's step on its model's stream ([kind]: its maker's number): the WalletConnect request dialog closes once
 * its model is done with the request; the transaction preview's contact-support tap loads the transaction's support
 * link and opens it (app.navigation.ActionDispatcher2 kind 1).
 */
class ScreenActionHandler private constructor(private val target: Any, private val kind: Int) : Consumer<Any> {

    constructor(dialog: WcRequestDialogFragment, kind: Int) : this(dialog as Any, kind)

    internal constructor(pm: TransactionPreviewPm, kind: Int) : this(pm as Any, kind)

    /** Kind 3: the exchange details screen shows what a row's question asks (its model's info). */
    constructor(screen: app.exchangedetails.presentation.ExchangeDetailsFragment<*, *>, kind: Int) : this(screen as Any, kind)

    override fun accept(value: Any) {
        when (val screen = target) {
            is app.exchangedetails.presentation.ExchangeDetailsFragment<*, *> -> (value as app.exchange3.InfoDataModel).let {
                infodialog.InfoDialogFragment.newInstance(it.title, it.description)
                    .show(screen.parentFragmentManager, infodialog.InfoDialogFragment::class.java.name)
            }
            is WcRequestDialogFragment -> if (!(value as Boolean) && screen.isAdded) screen.dismissAllowingStateLoss()
            is TransactionPreviewPm -> screen.disposables.add(
                screen.getSupportLink()
                    .withSingleSchedulers()
                    .subscribe(ActionResultConsumer(screen, 13), ErrorLogConsumer)
            )
        }
    }
}
