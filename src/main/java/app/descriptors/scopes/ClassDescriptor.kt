package app.descriptors.scopes

/** kotlin-reflect's ClassDescriptor, under the name app.db.async.ResolverHelpers imports. */
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
