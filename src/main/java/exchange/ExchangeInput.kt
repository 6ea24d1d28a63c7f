package exchange

/** The swap details' input (app.exchange3.TimerInputModel), under the name app.payment.TransferFragment imports it by. */
typealias ExchangeInput = app.exchange3.TimerInputModel
