/*
 * Unwraps a Resource: Data yields its payload, Empty yields null, and any other subtype, or a null
 * resource, throws NoWhenBranchMatchedException.
 */
package app.domain.interactors;

import kotlin.NoWhenBranchMatchedException;

public final class ValueExtractor {
    public static final <T> T extractValue(Resource<T> resource) {
        if (resource instanceof Resource.Data) {
            return ((Resource.Data<T>) resource).getData();
        } else if (resource instanceof Resource.Empty) {
            return null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
