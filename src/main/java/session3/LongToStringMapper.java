/*
 * Converts a boxed Long to its decimal string, e.g. 42 becomes "42".
 */
package session3;

public final class LongToStringMapper implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Long) obj).longValue());
    }
}
