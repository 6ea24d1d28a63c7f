package app.descriptors.scopes

/** kotlin-reflect's ValueParameterDescriptor, under the name app.db.async.ResolverHelpers imports. */
typealias ValueParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
