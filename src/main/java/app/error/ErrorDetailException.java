/*
 * API exception that carries only a message and a request URL: both go to ApiException2 with a
 * null first argument and come back from the overrides, while getResponseCode returns null.
 */
package app.error;

import app.api.ApiException2;

public final class ErrorDetailException extends ApiException2 {
    public final String message;
    public final String originalUrl;

    public ErrorDetailException(String message, String originalUrl) {
        super(null, message, originalUrl);
        this.message = message;
        this.originalUrl = originalUrl;
    }

    @Override
    public Integer getResponseCode() {
        return null;
    }

    @Override
    public String getRequestUrl() {
        return originalUrl;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
