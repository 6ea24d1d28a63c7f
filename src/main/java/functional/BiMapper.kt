package functional

import io.reactivex.rxjava3.functions.BiFunction

/**
 * An Rx two-value combiner whose values may be null (app.tasks.SignInIntentHandler, BalanceRequestHandler): it is
 * handed to Single.zip and the zip helpers (app.bundle.zipPairSafe) like any BiFunction.
 */
interface BiMapper : BiFunction<Any, Any, Any>
