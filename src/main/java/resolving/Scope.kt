package resolving

/**
 * One step of a resolution (app.cylevan.CompositeHandler): [child] is the descriptor the step resolves, [complete]
 * records the value built for it. A [deferred] descriptor is built through its resolver's [Wrapper].
 */
interface Scope {
    val deferred: Boolean
    val parent: Scope?

    fun child(): Scope?

    fun complete(value: Any?, descriptor: Scope?)
}
