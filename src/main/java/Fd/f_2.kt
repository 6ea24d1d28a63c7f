package Fd

/** Provider under the name this package's importers use (javax.inject.Provider). */
typealias f_2<T> = javax.inject.Provider<T>
