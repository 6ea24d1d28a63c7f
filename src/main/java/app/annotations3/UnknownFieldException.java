/*
 * Conversion error thrown for a field index that has no known field.
 */
package app.annotations3;

public final class UnknownFieldException extends ConversionException {
    public UnknownFieldException(int index) {
        super(app.text.StringFormat.concat(index, "An unknown field for index "));
    }
}
