package app.wallet.send2;

/**
 * A function that returns a future and may throw.
 */
@FunctionalInterface
public interface ThrowingFunction<I, O> {
    /**
     * Checked exceptions pass straight through to the caller of apply.
     */
    results.ResultRecord<O> apply(I input) throws Exception;
}
