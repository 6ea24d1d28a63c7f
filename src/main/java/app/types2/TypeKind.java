package app.types2;

/**
 * The kind of a described type (Callable2.getType): a primitive, a reference or a value kind.
 */
public abstract class TypeKind {
}
