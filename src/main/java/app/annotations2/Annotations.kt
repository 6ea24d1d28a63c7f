/*
 * Defines an iterable set of annotation descriptors. By default, lookups scan linearly by
 * qualified name. The shared EMPTY instance answers every query without iterating.
 */
package app.annotations2

import app.names.FqName

interface Annotations : Iterable<AnnotationDescriptorBase> {
    fun isEmpty(): Boolean

    /**
     * Goes through findAnnotation, so an override of findAnnotation also changes this result.
     */
    fun hasAnnotation(fqName: FqName): Boolean {
        return findAnnotation(fqName) != null
    }

    fun findAnnotation(fqName: FqName): AnnotationDescriptorBase? {
        return firstOrNull { it.fqName == fqName }
    }

    companion object {
        val EMPTY: Annotations = object : Annotations {
            override fun isEmpty(): Boolean {
                return true
            }

            override fun iterator(): Iterator<AnnotationDescriptorBase> {
                return emptyList<AnnotationDescriptorBase>().iterator()
            }

            // Answers null directly instead of running the default scan over the empty iterator.
            override fun findAnnotation(fqName: FqName): AnnotationDescriptorBase? {
                return null
            }

            override fun toString(): String {
                return "EMPTY"
            }
        }
    }
}
