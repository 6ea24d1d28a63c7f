package app.di6

import Bo.h_2
import C2.e_2
import Ms.a_2
import Ms.c_2
import android.app.Application
import android.content.Context
import co.w_2
import kotlin.jvm.internal.Lambda

class AppModuleDefinition(private val application: Application) : Lambda<Unit>(1),
	Function1<Qs.a_2, Unit> {
	override fun invoke(module: Qs.a_2) {
		val beanDefinition =
			a_2<Any>(
				Ts.b_2.c,
				Application::class,
				null,
				SingleDefinitionFunction(application, 0),
				c_2.Singleton
			)
		val descriptor = e_2.c(beanDefinition, module)
		// The descriptor is added to module.c only when module.a is true.
		if (module.a) module.c.add(descriptor)
		
		// Also register the definition under Context
		val secondaryType = Context::class
		// Appends Context to the definition's type list so lookups by either type resolve to the
		// same singleton.
		beanDefinition.f = w_2.T(secondaryType, beanDefinition.f)
		module.d[h_2.d(secondaryType, null, Ts.b_2.c)] =
			descriptor
	}
}
