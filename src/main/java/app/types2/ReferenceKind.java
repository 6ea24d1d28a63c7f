/*
 * TypeKind branch for wildcard, type variable, array and class kinds. Each is a stateless final
 * nested subclass with one shared INSTANCE, so it names a category but carries no details of the
 * specific type.
 */
package app.types2;

public abstract class ReferenceKind extends TypeKind {

    public static final class Wildcard extends ReferenceKind {
        public static final Wildcard INSTANCE = new Wildcard();

    }

    public static final class TypeVariable extends ReferenceKind {
        public static final TypeVariable INSTANCE = new TypeVariable();

    }

    public static final class ArrayType extends ReferenceKind {
        public static final ArrayType INSTANCE = new ArrayType();

    }

    public static final class ClassType extends ReferenceKind {
        public static final ClassType INSTANCE = new ClassType();

    }

}
