package common

/** The outcome of a load: [Success] with its value, or [Failure] with the error and the value held before, if any. */
sealed class LoadResult {
    data class Success(val value: Any?) : LoadResult()

    data class Failure(val error: Throwable, val value: Any?) : LoadResult()
}
