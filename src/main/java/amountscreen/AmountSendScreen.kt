package amountscreen

import amount.AmountEvent
import io.reactivex.rxjava3.functions.Consumer

/** The amount entry screen, as its events are handed to it (app.exchange.MultiFunctionAdapter kind 5). */
interface AmountSendScreen {
    val eventRelay: Consumer<AmountEvent>
}
