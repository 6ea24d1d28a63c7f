package F

/** Holds the one main-thread poster that app.util6.SchedulerProvider.getMainThreadPoster creates. */
object MainThreadHolder {
    @JvmField
    @Volatile
    var instance: MainThreadPoster? = null
}
