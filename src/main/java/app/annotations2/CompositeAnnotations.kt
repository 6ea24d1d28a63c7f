/*
 * Presents several annotation sets as one, in list order. Iteration concatenates the parts lazily,
 * and lookups stop at the first part that answers. Flattener and AnnotationLookup are the function
 * objects handed to the sequence operators.
 */
package app.annotations2

import app.names.FqName
import kotlin.jvm.internal.Lambda

class CompositeAnnotations(
        val parts: List<Annotations>
) : Annotations {

    constructor(
            vararg annotations: Annotations
    ) : this(annotations.toList())

    override fun hasAnnotation(fqName: FqName): Boolean {
        return parts.asSequence().any {
            it.hasAnnotation(fqName)
        }
    }

    override fun isEmpty(): Boolean {
        // Also true for an empty parts list, since all on an empty list is true.
        return parts.all { it.isEmpty() }
    }

    override fun iterator(): Iterator<AnnotationDescriptorBase> {
        return parts
                .asSequence()
                .flatMap(Flattener)
                .iterator()
    }

    /**
     * Returns the match from the earliest part, and later parts holding the same name are never
     * queried.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptorBase? {
        return parts.asSequence()
                .mapNotNull(AnnotationLookup(fqName))
                .firstOrNull()
    }

    object Flattener : Lambda<Sequence<AnnotationDescriptorBase>>(1),
            (Annotations) -> Sequence<AnnotationDescriptorBase> {
        override fun invoke(a: Annotations): Sequence<AnnotationDescriptorBase> {
            return a.asSequence()
        }
    }

    /**
     * Captures the name once so the same instance is applied to every part.
     */
    class AnnotationLookup(
            val fqName: FqName
    ) : Lambda<AnnotationDescriptorBase?>(1), (Annotations) -> AnnotationDescriptorBase? {
        override fun invoke(it: Annotations): AnnotationDescriptorBase? =
                it.findAnnotation(fqName)
    }
}
