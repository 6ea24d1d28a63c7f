package app.tasks2

/** Work held to run later; BiometricTask kind 0 runs an entry, which leaves the registry as it runs. */
object PendingRegistry {
    val entries = mutableListOf<PendingEntry>()

    class PendingEntry(val work: Runnable) {
        fun process() {
            entries.remove(this)
            work.run()
        }
    }
}
