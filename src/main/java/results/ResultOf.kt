package results

/** A step's result on the DEX swap details: the value ([Success]) or none yet ([EmptyData]). */
sealed class ResultOf<out T> {
    data class Success<out T>(val value: T) : ResultOf<T>()

    object EmptyData : ResultOf<Nothing>()
}
