package di.providers

import app.di.MetaModule
import filter2.ParameterModelMapper
import javax.inject.Provider

/**
 * A Dagger factory over the activity filter parameter screen's module (app.brarenia.LazyProvider kind 2): kind 1 is
 * the mapper of the screen's rows, a new one on each get; no line of the first commit names another kind.
 */
class ModuleFactory(private val module: MetaModule, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> ParameterModelMapper()
        else -> throw IllegalArgumentException("no binding of kind $kind in ${module.javaClass.simpleName}")
    }
}
