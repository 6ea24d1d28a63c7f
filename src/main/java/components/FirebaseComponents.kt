package components

/**
 * Firebase's component container and factory under the names the first commit imports them by
 * (app.encoding.ByteBufferEncoder's factory builds its instance from the container).
 */
typealias ComponentContainer = com.google.firebase.components.ComponentContainer
typealias ComponentFactory = com.google.firebase.components.ComponentFactory<Any>

/** Firebase's component factory, as app.db.async.ResolverHelpers implements it. */
typealias ComponentRegistrar2 = com.google.firebase.components.ComponentFactory<Any>
