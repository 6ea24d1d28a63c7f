package time

/** The clock the send screen (app.exchange4.AmountSendPresenter) is handed; its steps call no member yet. */
interface TimeProvider
