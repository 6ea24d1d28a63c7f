package bg

/** The shrunk name under which app.di3.ServiceProvider takes a Dagger provider: javax.inject.Provider. */
typealias a_2<T> = javax.inject.Provider<T>
