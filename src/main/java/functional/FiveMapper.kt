package functional

import io.reactivex.rxjava3.functions.Function5

/** An Rx five-value combiner (app.tasks.ContinuationHandler): it goes to Single.zip like any Function5. */
interface FiveMapper : Function5<Any, Any, Any, Any, Any, Any>
