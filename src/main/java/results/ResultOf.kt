package results

/** A step's result on the DEX swap details: the value ([Success]), none yet ([EmptyData]) or the failure ([Error]). */
sealed class ResultOf<out T> {
    data class Success<out T>(val value: T) : ResultOf<T>()

    object EmptyData : ResultOf<Nothing>()

    /** The step failed with [error] (app.balance3.DetailsResultConsumer logs it). */
    data class Error(val error: Throwable) : ResultOf<Nothing>()
}
