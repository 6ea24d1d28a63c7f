package amount

/** An event of the amount entry screen (app.exchange.MultiFunctionAdapter kind 5 hands it on as a whole). */
interface AmountEvent
