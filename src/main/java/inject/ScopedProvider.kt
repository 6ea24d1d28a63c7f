package inject

/** The scoped provider of the app's graphs (LazyFactory: Dagger's DoubleCheck), under the name app.actions.InitSupplier uses. */
typealias ScopedProvider<T> = LazyFactory<T>
