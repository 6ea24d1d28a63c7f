package app.di6

import android.app.Application
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class SingleDefinitionFunction(private val captured: Any, private val kind: Int) : Lambda<Any>(2),
	Function2<Us.a_2, Rs.a_2, Any> {
	override fun invoke(scope: Us.a_2, parameters: Rs.a_2): Any = when (kind) {
		// Kind 0 returns the captured Application; any other kind casts the captured value to
		// KClass.
		0 -> captured as Application
		else -> captured as KClass<*>
	}
}
