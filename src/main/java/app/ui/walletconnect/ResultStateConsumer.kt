package app.ui.walletconnect

import io.reactivex.rxjava3.functions.Consumer

/** The dapp was told the user rejected its request: the dialog closes. */
class ResultStateConsumer(private val pm: WcRequestPm) : Consumer<Unit> {
    override fun accept(unit: Unit) = pm.resumedSubject.accept(false)
}
