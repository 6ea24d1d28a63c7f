package resolving

/** A [DefaultResolver] run inside a [Scope]: each call resolves the scope's child and completes the scope with the result. */
interface ScopedResolver {
    fun convert(model: Any?, section: Scope?): Any?

    fun combine(modelKey: Any?, modelState: Any?, section: Scope?): Any?

    fun lookup(model: Any?, section: Scope?): Any?
}
