package strategies

/** How the send screen (app.exchange4.AmountSendPresenter) picks a fee; its steps call no member yet. */
interface FeeStrategy
