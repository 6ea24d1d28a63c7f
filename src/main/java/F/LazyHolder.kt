package F

/** An instance that app.util6.SchedulerProvider.getLazyHolder creates on first use. */
class LazyHolder {
    companion object {
        @JvmField
        @Volatile
        var instance: LazyHolder? = null
    }
}
