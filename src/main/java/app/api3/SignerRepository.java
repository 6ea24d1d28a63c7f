/*
 * Fetches one value as a raw, untyped RxJava Single.
 */
package app.api3;

import io.reactivex.rxjava3.core.Single;

public interface SignerRepository {
    Single fetch();
}
