package reflection

/** A property reference (kotlin.reflect.KProperty) under the name this package's importers use. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
