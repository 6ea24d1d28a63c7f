package app.errors4;

import app.errorapi.ErrorsApi;
import app.errorcore.ApiError;

/**
 * Wallet-specific error that passes its errors API straight to the base error.
 */
public final class WalletError extends ApiError {
    public WalletError(ErrorsApi errorsApi) {
        super(errorsApi);
    }
}
