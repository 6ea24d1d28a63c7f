/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package lambda.defaults

object DefaultValueSupplier : Function0<Unit> {
    override fun invoke() = Unit
}
