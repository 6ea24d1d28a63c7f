package app.builtins

import name.ClassId

// Class ids of the primitive types together with a few base types.
object PrimitiveFqNames {
    /**
     * LinkedHashSet keeps the primitive types in enum order, followed by Any, nullable Any and
     * Number, and drops duplicates.
     */
    val primitiveFqNames: Set<ClassId> =
        (PrimitiveType.entries.map { StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(it.typeName) } + StandardNames.FqNames.any.toSafe() + StandardNames.FqNames.nullableAny.toSafe() + StandardNames.FqNames.number.toSafe()).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
}
