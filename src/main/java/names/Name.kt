package names

/** kotlin-reflect's name of a declaration, under the name app.db.async.ResolverHelpers imports. */
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
