package settings.click

object NonEmptyListFilter : io.reactivex.rxjava3.functions.Function<List<*>, Boolean> {
    /**
     * An empty list gives false, so it does not pass this filter.
     */
    override fun apply(s: List<*>) = s.isNotEmpty()
}
