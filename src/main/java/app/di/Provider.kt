package app.di

/** A provider of one binding (javax.inject.Provider), under the name the alert and send factories import it by. */
typealias Provider<T> = javax.inject.Provider<T>
