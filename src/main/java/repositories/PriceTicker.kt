package repositories

/** The price updates the send screen (app.exchange4.AmountSendPresenter) is handed; its steps call no member yet. */
interface PriceTicker
