package resolving

/** Builds the value for a descriptor (app.cylevan.CompositeHandler.resolve); [autoFix] lets it repair what it builds. */
fun interface Factory {
    fun create(descriptor: Scope?, autoFix: Boolean): Any?
}
