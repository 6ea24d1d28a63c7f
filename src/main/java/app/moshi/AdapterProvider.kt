package app.moshi

internal class AdapterProvider(
    private val adapter: JsonAdapterEntry<Any>
) : (Us.a_2, Rs.a_2) -> JsonAdapterEntry<Any> {

    override fun invoke(p1: Us.a_2, p2: Rs.a_2): JsonAdapterEntry<Any> {
        return adapter
    }
}
