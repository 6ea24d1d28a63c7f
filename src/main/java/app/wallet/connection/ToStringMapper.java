/*
 * Converts any value to text with String.valueOf, so null becomes "null".
 */
package app.wallet.connection;

public final class ToStringMapper implements kotlin.jvm.functions.Function1<Object, CharSequence> {
    @Override
    public final CharSequence invoke(Object obj) {
        return String.valueOf(obj);
    }
}
