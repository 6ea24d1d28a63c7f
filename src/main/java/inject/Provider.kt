package inject

/** Provider under the name this package's importers use (javax.inject.Provider). */
typealias Provider<T> = javax.inject.Provider<T>
