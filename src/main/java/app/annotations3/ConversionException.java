/*
 * Unchecked error for a value that cannot be converted. It can carry an underlying cause, and
 * catching IllegalArgumentException also catches it.
 */
package app.annotations3;

public class ConversionException extends IllegalArgumentException {
    public ConversionException(String message) {
        super(message);
    }

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
