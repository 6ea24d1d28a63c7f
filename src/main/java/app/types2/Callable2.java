/*
 * Read-only description of a callable: its name, annotations, TypeKind, inline and nullable flags,
 * plus indexed access to parameters with their names, annotations and optionality.
 */
package app.types2;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Callable2 {
    int getSize();
    List<Annotation> getAnnotations();
    List<Annotation> getParameterAnnotations(int i);
    Callable2 getParameter(int i);
    String getParameterName(int i);
    String getName();
    int indexOf(String str);
    TypeKind getType();
    boolean isInline();
    boolean isNullable();
    boolean isOptional(int i);
}
