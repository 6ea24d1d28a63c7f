package app.result

/**
 * An operation's failure as the screens' error handlers take it (app.errors.ErrorHandler;
 * app.wallet.litecoin.LtcSyncFunctions kind 8 hands one to its handler).
 */
open class Failure(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
