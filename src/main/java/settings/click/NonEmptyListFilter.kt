/*
 * Predicate that passes a list only when it has at least one element.
 */
package settings.click

object NonEmptyListFilter : mn.l_2<List<*>, Boolean> {
    override fun apply(s: List<*>) = s.isNotEmpty()
}
