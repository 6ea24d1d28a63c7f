package jalveno

/** The swap option picked (app.exchange.jalveno.JalvenoOption), under the name app.payment.TransferFragment imports it by. */
typealias JalvenoOptions = app.exchange.jalveno.JalvenoOption
