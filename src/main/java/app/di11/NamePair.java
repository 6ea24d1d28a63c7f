/*
 * Immutable pair of two strings, named key and value.
 */
package app.di11;

public final class NamePair {
    public final String key;
    public final String value;

    public NamePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
