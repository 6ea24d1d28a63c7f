package app.currency.holders

/** The wallet-currency screen's router; the screen goes back through its own back action, so it holds nothing. */
class SendConfigDependencies
