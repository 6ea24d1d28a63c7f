package app.exchange3

/** The exchange's rate kind as the swap details' component task holds it (app.payment.PaymentTask); [ExchangeProvider] is the one kind. */
interface ExchangeClient
