/*
 * Lowercase hex digits at their values' indexes: chars[10] is 'a'.
 */
package app.util4;

/** Hexadecimal digit table. */
public final class Pair {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private Pair() {
    }
}
