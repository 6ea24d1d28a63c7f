package app.exchange4

/** The handler of a send's pending error that AmountSendPresenter is handed; its steps call no member yet. */
interface PendingErrorHandler
