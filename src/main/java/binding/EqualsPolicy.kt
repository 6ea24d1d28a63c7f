/*
 * Equality policy that counts two values as equal when Kotlin == holds for them.
 */
package binding

object EqualsPolicy : EqualityChecker<Any> {
    override fun areEqual(new: Any, old: Any): Boolean = new == old
}
