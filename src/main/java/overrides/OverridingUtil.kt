package overrides

/** kotlin-reflect's override resolution, under the name app.db.async.ResolverHelpers imports. */
typealias OverridingUtil = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
