package app.meta

/** Lazy values for code that builds them from Java or from supplier objects. */
object Lazies {
    /** A value computed by the initializer on first use, once (synchronized). */
    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
    @JvmStatic fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** True for null, empty or whitespace-only text. */
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
