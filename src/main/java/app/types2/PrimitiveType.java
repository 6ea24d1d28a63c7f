/*
 * TypeKind branch covering nine primitive kinds, void included. Each kind is a final nested
 * subclass with no state that exposes one shared INSTANCE to use instead of new objects.
 */
package app.types2;

public abstract class PrimitiveType extends TypeKind {

    public static final class Void extends PrimitiveType {
        public static final Void INSTANCE = new Void();

    }

    /**
     * Inside PrimitiveType and its subclasses, nested names such as Boolean, Double and Long
     * shadow the java.lang classes, so any boxed type used here needs its full name.
     */
    public static final class Boolean extends PrimitiveType {
        public static final Boolean INSTANCE = new Boolean();

    }

    public static final class Double extends PrimitiveType {
        public static final Double INSTANCE = new Double();

    }

    public static final class Float extends PrimitiveType {
        public static final Float INSTANCE = new Float();

    }

    public static final class Long extends PrimitiveType {
        public static final Long INSTANCE = new Long();

    }

    public static final class Int extends PrimitiveType {
        public static final Int INSTANCE = new Int();

    }

    public static final class Short extends PrimitiveType {
        public static final Short INSTANCE = new Short();

    }

    public static final class Char extends PrimitiveType {
        public static final Char INSTANCE = new Char();

    }

    public static final class Byte extends PrimitiveType {
        public static final Byte INSTANCE = new Byte();

    }

}
