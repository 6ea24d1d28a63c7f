package app.annotations3;

/**
 * The index is the field index that had no matching field.
 */
public final class UnknownFieldException extends ConversionException {
    public UnknownFieldException(int index) {
        super(text.StringFormat.format(index, "An unknown field for index "));
    }
}
