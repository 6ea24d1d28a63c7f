/*
 * Koin definition that ignores scope and parameters and returns the name and class it was built
 * with as a pair.
 */
package app.moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import kotlin.reflect.KClass

internal class ServiceFactory(
    private val name: String,
    private val kClass: KClass<*>
) : (Scope, ParametersHolder) -> Pair<String, KClass<*>> {

    override fun invoke(p1: Scope, p2: ParametersHolder): Pair<String, KClass<*>> {
        return name to kClass
    }
}
