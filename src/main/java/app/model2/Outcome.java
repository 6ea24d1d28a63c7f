/*
 * Result base type whose only shown variant, Empty, carries no data.
 */
package app.model2;

public abstract class Outcome {
    public static final class Empty extends Outcome {
    }
}
