package app.descriptors.scopes

/** kotlin-reflect's ConstructorDescriptor, under the name app.db.async.ResolverHelpers imports. */
typealias ConstructorDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
