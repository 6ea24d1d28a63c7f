package app.di8

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a feature's dependencies for its holder object (map.di.MapDependencies): the app sets them once it can build
 * them, and the feature reads them; a read before they are set fails with the property's name.
 */
class ComponentDepsDelegate<T : Any> : ReadWriteProperty<Any?, T> {
    @Volatile
    private var deps: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        deps ?: throw IllegalStateException("${property.name} is not set")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        deps = value
    }
}
