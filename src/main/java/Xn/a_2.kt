package Xn

/** Provider under the name this package's importers use (javax.inject.Provider). */
typealias a_2<T> = javax.inject.Provider<T>
