// Stand-in for a CameraX queue of camera tasks held until they can run (CameraX is not served; Robolectric has no camera).
package camera

class TaskQueue {
    /** Guards [items]. */
    val lock = Any()

    /** The tasks waiting to run, in the order they were queued. */
    val items = ArrayList<Runnable>()

    /** Runs [items] in order (app.tasks2.CleanupTask drains the queue under [lock]). */
    fun drain(items: List<Runnable>) = items.forEach(Runnable::run)
}
