package errors

/** kotlin-reflect's error reporter, under the name app.db.async.ResolverHelpers imports. */
typealias ErrorReporter = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
