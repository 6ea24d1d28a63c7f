package app.bits

/** Combines, converts and resolves values; [HandlerOptions] tell which form a caller wants. */
interface ValueHandler {
    fun combine(value: Any?, other: Any?, options: HandlerOptions?): Any?

    fun convert(value: Any?, options: HandlerOptions?): Any?

    fun resolve(value: Any?, options: HandlerOptions?): Any?
}

/** [wrapped] asks for the wrapped handler's form (an absent value kept as null instead of the source's fallback). */
class HandlerOptions(val wrapped: Boolean)

/** Where a handler reads a value it resolves from. */
fun interface HandlerSource {
    fun valueOf(key: Any?): Any?
}

/** Resolves a key through its [source]; a missing value combines to the other one. */
class BasicHandler<T>(private val source: HandlerSource) : ValueHandler {

    /** [value], or [other] when [value] is missing. */
    override fun combine(value: Any?, other: Any?, options: HandlerOptions?): Any? = value ?: other

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: Any?, options: HandlerOptions?): Any? = value as T

    override fun resolve(value: Any?, options: HandlerOptions?): Any? = source.valueOf(value)
}

/** Hands each call to [inner] with the options dropped, so it answers in its plain form. */
class WrappedHandler(private val inner: Any?, private val kind: Int) : ValueHandler {

    private val handler: ValueHandler get() = inner as ValueHandler

    override fun combine(value: Any?, other: Any?, options: HandlerOptions?): Any? =
        if (value == null || other == null) null else handler.combine(value, other, null)

    override fun convert(value: Any?, options: HandlerOptions?): Any? =
        value?.let { handler.convert(it, null) }

    override fun resolve(value: Any?, options: HandlerOptions?): Any? =
        value?.let { handler.resolve(it, null) }
}
