package app.domain.interactors;

import app.lang.IllegalStateError;

public final class ValueExtractor {
    /**
     * Data yields its payload and Empty yields null; any other resource kind throws
     * IllegalStateError.
     */
    public static final Object extractValue(Resource resource) {
        if (resource instanceof Resource.Data) {
            return ((Resource.Data) resource).data;
        } else if (resource instanceof Resource.Empty) {
            return null;
        } else {
            throw new IllegalStateError(0);
        }
    }
}
