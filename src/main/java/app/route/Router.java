/*
 * Single-method contract that resolves a string target and reports completion or failure through
 * an RxJava Completable.
 */
package app.route;

import io.reactivex.rxjava3.core.Completable;

public interface Router {
    Completable resolve(String target);
}
