package resolving

/**
 * The resolver app.cylevan.CompositeHandler scopes: it builds values with [factory] (deferred ones through [wrapper])
 * and converts, combines and looks up models for a descriptor.
 */
interface DefaultResolver {
    val factory: Factory
    val wrapper: Wrapper?

    fun convert(model: Any?, descriptor: Scope?): Any?

    fun combine(modelKey: Any?, modelState: Any?, descriptor: Scope?): Any?

    fun lookup(model: Any?, descriptor: Scope?): Any?
}
