package a6

/** Firebase's component factory under the short name tx.FieldUtils implements. */
typealias ComponentFactory<T> = com.google.firebase.components.ComponentFactory<T>
