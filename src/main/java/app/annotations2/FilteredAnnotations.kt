/*
 * Wraps another annotation set and hides each annotation whose name the filter rejects. Lookups
 * check the filter before asking the delegate. Iteration copies the passing descriptors into a
 * list.
 */
package app.annotations2

import app.names.FqName
import app.types.FqNameFilter

class FilteredAnnotations(
        val delegate: Annotations,

        val fqNameFilter: FqNameFilter,
) : Annotations {
    override fun hasAnnotation(fqName: FqName): Boolean {
        // A rejected name returns false without consulting the delegate at all.
        return if (fqNameFilter.invoke(fqName) as Boolean) delegate.hasAnnotation(fqName) else false
    }

    // Returns true as soon as one annotation passes the filter
    override fun isEmpty(): Boolean {
        for (annotationDescriptor in delegate) {
            val annotationFqName = annotationDescriptor.fqName
            // A descriptor with a null name counts as rejected.
            if (annotationFqName != null && fqNameFilter.invoke(annotationFqName) as Boolean) {
                return true
            }
        }
        return false
    }

    override fun iterator(): Iterator<AnnotationDescriptorBase> {
        // filter builds a full list, so each iterator call walks the whole delegate and runs the
        // filter on every entry.
        return delegate.filter {
            val annotationFqName = it.fqName
            annotationFqName != null &&
                    fqNameFilter.invoke(annotationFqName) as Boolean
        }.iterator()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptorBase? {
        return if (fqNameFilter.invoke(fqName) as Boolean) delegate.findAnnotation(fqName) else null
    }
}
