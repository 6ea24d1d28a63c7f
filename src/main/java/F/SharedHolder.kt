package F

/** A shared instance that app.util6.SchedulerProvider.getSharedHolder creates once. */
class SharedHolder {
    companion object {
        @JvmField
        @Volatile
        var instance: SharedHolder? = null
    }
}
