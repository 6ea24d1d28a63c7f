package app.handler

import app.ui.walletconnect.WcRequestPm
import io.reactivex.rxjava3.functions.Consumer

/**
 * The request dialog's Confirm button ([step] is the number its maker gives; it has one): the user approves the
 * decoded request, which WcRequestPm then signs or sends and answers.
 */
class HashStateConsumer(private val pm: WcRequestPm, private val step: Int) : Consumer<Unit> {
    override fun accept(unit: Unit) = pm.requestState.accept(Unit)
}
