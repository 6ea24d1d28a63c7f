/*
 * Caches each KClass's Java name in a concurrent map so later lookups skip reflection.
 */
package util.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    val nameCache = ConcurrentHashMap<KClass<*>, String>()

    fun KClass<*>.getClassName(): String =
        nameCache[this] ?: java.name.also { nameCache[this] = it }
}
