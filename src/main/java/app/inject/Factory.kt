package app.inject

/** Dagger's provider of one binding (dagger.internal.Factory), under the name the send factories import it by. */
typealias Factory<T> = dagger.internal.Factory<T>
