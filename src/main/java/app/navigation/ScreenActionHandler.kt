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

    override fun accept(value: Any) {
        when (val screen = target) {
            is WcRequestDialogFragment -> if (!(value as Boolean) && screen.isAdded) screen.dismissAllowingStateLoss()
            is TransactionPreviewPm -> screen.disposables.add(
                screen.getSupportLink()
                    .withSingleSchedulers()
                    .subscribe(ActionResultConsumer(screen, 13), ErrorLogConsumer)
            )
        }
    }
}
