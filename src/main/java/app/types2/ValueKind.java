/*
 * TypeKind branch with two stateless kinds, Nothing and Unit, each exposed through a shared
 * INSTANCE.
 */
package app.types2;

public abstract class ValueKind extends TypeKind {

    public static final class Nothing extends ValueKind {
        public static final Nothing INSTANCE = new Nothing();

    }

    public static final class Unit extends ValueKind {
        public static final Unit INSTANCE = new Unit();

    }

}
