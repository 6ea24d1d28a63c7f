/*
 * Supplies the instance for a Koin definition, and its companion builds and indexes singleton
 * factories. invoke ignores the scope and parameters and returns the captured value, cast by kind:
 * 0 as Application, any other value as KClass.
 */
package app.di6

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import kotlin.reflect.KClass

class SingleDefinitionFunction(private val captured: Any, private val kind: Int) : Lambda<Any>(2),
	Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
	/**
	 * If the captured value does not match the cast for its kind, resolving the definition throws
	 * ClassCastException.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any = when (kind) {
		0 -> captured as Application
		else -> captured as KClass<*>
	}

	companion object {
		/** Makes [definition]'s singleton factory and indexes it in [module] under its primary type. */
		@OptIn(KoinInternalApi::class)
		fun register(definition: BeanDefinition<*>, module: Module): SingleInstanceFactory<*> {
			val factory = SingleInstanceFactory(definition)
			module.indexPrimaryType(factory)
			return factory
		}
	}
}
