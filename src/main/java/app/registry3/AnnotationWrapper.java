/*
 * Descriptor scope that holds a single annotation instance, fixed at construction.
 */
package app.registry3;

import app.descriptors.scopes.DescriptorScope;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements DescriptorScope {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
