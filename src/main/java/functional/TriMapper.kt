package functional

import io.reactivex.rxjava3.functions.Function3

/** An Rx three-value combiner whose values may be null (app.tasks.SignInIntentHandler). */
interface TriMapper : Function3<Any, Any, Any, Any>
