package reporting

/** kotlin-reflect's error reporter, as app.db.async.ResolverHelpers passes it for a Java class's static members. */
typealias JavaClassErrorReporter = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
