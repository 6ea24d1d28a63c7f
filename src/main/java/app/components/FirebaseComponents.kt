package app.components

/**
 * Firebase's component container and factory under the names app.misc.HelperFunctions imports them by
 * (its create hands the container to the transport registrar's factory).
 */
typealias ComponentContainer = com.google.firebase.components.ComponentContainer

typealias ComponentRegistrar2 = com.google.firebase.components.ComponentFactory<Any>
