package app.delegates

/** A lazy value for objects used on the main thread only: built on first access, without locking. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
