package meta

/** A value made on its first read, on the main thread only (a list decoration's dimensions). */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
