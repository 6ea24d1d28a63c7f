/*
 * Equality policy that reports every pair of values as unequal, whatever they hold.
 */
package binding

object NeverEqualPolicy : EqualityChecker<Any> {
    override fun areEqual(new: Any, old: Any) = false
}
