/*
 * Abstract predicate exposing an outcome and a test matching another predicate.
 */
package predicate;

public abstract class Predicate2 {

    public abstract RowType getOutcome();

    public abstract boolean matches(Predicate2 other);
}
