package storage

/** kotlin-reflect's NotNullLazyValue under the name this package's importers use. */
typealias LazyValue<T> = kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue<T>
