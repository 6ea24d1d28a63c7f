package app.navigation

/** A request of the screen failed with [error] (posted by app.wallet.DogeGateway). */
class ErrorEvent(val error: Throwable)

/** A request of the screen succeeded with [data] (posted by app.wallet.DogeGateway). */
class SuccessEvent(val data: Any?)
