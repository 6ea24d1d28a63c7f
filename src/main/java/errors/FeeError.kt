package errors

/** The amount's check errors (string keys), under the name app.exchange.ui.SendViewModel builds them by. */
typealias FeeError = app.api.ExchangeInputError
