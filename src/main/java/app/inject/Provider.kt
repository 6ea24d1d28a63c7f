package app.inject

/** javax.inject's Provider, under the name the send, alert and sync factories import it by. */
typealias Provider<T> = javax.inject.Provider<T>
