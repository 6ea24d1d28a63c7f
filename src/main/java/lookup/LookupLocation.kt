package lookup

/** LookupLocation under the name this package's importers use (kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation). */
typealias LookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
