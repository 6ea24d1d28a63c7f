package futures

/**
 * A one-argument mapping that may fail with a checked exception (app.di2.PipelineFunction's list and fee mappings throw
 * ApiException2 for a bad answer).
 */
fun interface ThrowingFunction<T, R> {
    @Throws(Exception::class)
    fun transform(value: T): R
}
