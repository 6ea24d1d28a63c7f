package app.domain.interactors

/**
 * One choice of the asset screen (its wallet, asset or balance): Empty until something is chosen,
 * then Value with what was chosen.
 */
sealed class Selection<T> {
    class Empty<T> : Selection<T>()
    data class Value<T>(val value: T) : Selection<T>()
}
