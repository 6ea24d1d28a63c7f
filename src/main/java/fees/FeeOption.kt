package fees

/** A fee the send screen offers (AmountSendPresenter.eventRelay), under the name its files give it: app.alerts2.Fee. */
typealias FeeOption = app.alerts2.Fee
