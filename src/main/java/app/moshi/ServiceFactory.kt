package app.moshi

import kotlin.reflect.KClass

internal class ServiceFactory(
    private val name: String,
    private val kClass: KClass<*>
) : (Us.a_2, Rs.a_2) -> Pair<String, KClass<*>> {

    override fun invoke(p1: Us.a_2, p2: Rs.a_2): Pair<String, KClass<*>> {
        return name to kClass
    }
}
