package functional

import io.reactivex.rxjava3.functions.Function

/**
 * An Rx one-value mapper (app.tasks.SuccessCallbackAdapter maps a failure to "" with it, as
 * app.asset2.RefreshErrorHandler does), handed to the Rx operators like any Function.
 */
interface Mapper : Function<Any, Any>
