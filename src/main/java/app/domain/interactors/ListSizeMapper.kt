package app.domain.interactors

/**
 * Emits the list size; an empty list gives 0.
 */
object ListSizeMapper : Function<List<*>, Int> {
    override fun apply(totalCountSubject: List<*>): Int = totalCountSubject.size
}
