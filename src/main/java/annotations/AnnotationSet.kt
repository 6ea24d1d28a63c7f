package annotations

/** Annotations under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations). */
typealias AnnotationSet = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/** CompositeAnnotations under the name this package's importers use (kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations). */
typealias MergedAnnotationSet = kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
