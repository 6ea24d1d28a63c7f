/*
 * Carries a caller-chosen error text in place of the length-based message MalformedInputException
 * reports.
 */
package app.charset;

import java.nio.charset.MalformedInputException;

/**
 * MalformedInputException subclass that provides a custom error message
 */
public final class MalformedInputWithMessage extends MalformedInputException {

    public final String message;

    public MalformedInputWithMessage(String message) {
        // The reported input length is fixed at 0.
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
