package app.text;

/**
 * Texts made of a message followed by a number, as the address codecs report a wrong input length
 * ("... but got: 21").
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** The message with the number appended. */
    public static String concat(int value, String message) {
        return message + value;
    }
}
