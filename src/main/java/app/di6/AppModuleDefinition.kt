/*
 * Adds a Koin singleton definition that returns the given Application under both Application and
 * Context. invoke builds the definition in the root scope, wraps it in a SingleInstanceFactory
 * indexed by its primary type, and queues it for eager creation when the module asks for that. It
 * then maps the Context key to that same factory, so both types share one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di6

import org.koin.core.definition.BeanDefinition as a_2
import org.koin.core.definition.Kind as c_2
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda

class AppModuleDefinition(private val application: Application) : Lambda<Unit>(1),
	Function1<Module, Unit> {
	override fun invoke(module: Module) {
		// No qualifier is passed, so lookups match on type alone.
		val beanDefinition =
			a_2<Any>(
				ScopeRegistry.rootScopeQualifier,
				Application::class,
				null,
				SingleDefinitionFunction(application, 0),
				c_2.Singleton
			)
		val descriptor = SingleInstanceFactory(beanDefinition).also { module.indexPrimaryType(it) }
		// The factory is added to the eager instances only when the module is created at start.
		if (module._createdAtStart) module.eagerInstances.add(descriptor)
		
		// Also register the definition under Context
		val secondaryType = Context::class
		beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + secondaryType
		module.mappings[indexKey(secondaryType, null, ScopeRegistry.rootScopeQualifier)] =
			descriptor
	}
}
