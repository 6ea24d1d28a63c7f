package notifications

/**
 * A screen that marks its notifications read: [markAsReadAction] builds the step that does it (a Completable),
 * which app.cylevan.CompositeHandler kind 10 runs when its flag is set.
 */
interface MarkAsReadHandler {
    fun markAsReadAction(): () -> Any
}
