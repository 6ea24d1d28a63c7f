/*
 * Checked exception with the three usual constructors: none, message only, or cause only.
 */
package app.exceptions;

public final class WalletException extends Exception {
    public WalletException() {
        super();
    }

    public WalletException(String str) {
        super(str);
    }

    public WalletException(Throwable action) {
        super(action);
    }
}
