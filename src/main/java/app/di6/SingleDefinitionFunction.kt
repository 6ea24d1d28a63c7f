package app.di6

import android.app.Application
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class SingleDefinitionFunction(private val captured: Any, private val kind: Int) : Lambda<Any>(2),
	Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
	override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Any = when (kind) {
		// Kind 0 returns the captured Application; any other kind casts the captured value to
		// KClass.
		0 -> captured as Application
		else -> captured as KClass<*>
	}
}
