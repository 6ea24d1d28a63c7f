package app.exchange.ui

/** The exchange form an exchange draft is made from. */
class ExchangeForm
