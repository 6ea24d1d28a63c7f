package a6

/** Firebase's component container under the short name tx.FieldUtils reads. */
typealias ComponentContainer = com.google.firebase.components.ComponentContainer
