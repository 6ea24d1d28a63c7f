package typesystem

import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

/** The classic type system context under the name this package's importers use (kotlin-reflect's SimpleClassicTypeSystemContext). */
val ClassicContext: SimpleClassicTypeSystemContext = SimpleClassicTypeSystemContext.INSTANCE
