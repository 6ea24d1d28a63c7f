package app.di4

import app.di2.ValidationUtils
import javax.inject.Provider

/**
 * A graph provider (app.di2.PipelineFunction's lazy owner): the value of [source], checked non-null as a @Provides
 * method's result is. Only the kind the first commit names (4) is built; [module] is taken in as dagger's factories take theirs.
 */
class RetrofitClientProvider(
    @Suppress("UNUSED_PARAMETER") module: ValidationUtils,
    private val source: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any {
        val value = source.get()
        ValidationUtils.checkNonNullProvides(value)
        return value!!
    }
}
