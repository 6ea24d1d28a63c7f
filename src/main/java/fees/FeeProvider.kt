package fees

/** The fees the send model (app.exchange.ui.SendViewModel) is handed; it calls no member yet. */
interface FeeProvider
