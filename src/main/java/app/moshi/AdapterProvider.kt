/*
 * Koin definition that ignores its scope and parameters and always returns the one
 * JsonAdapterEntry it was constructed with.
 */
package app.moshi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AdapterProvider(
    private val adapter: JsonAdapterEntry<Any>
) : (Scope, ParametersHolder) -> JsonAdapterEntry<Any> {

    override fun invoke(p1: Scope, p2: ParametersHolder): JsonAdapterEntry<Any> {
        return adapter
    }
}
