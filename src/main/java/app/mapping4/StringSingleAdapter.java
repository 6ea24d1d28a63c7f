/*
 * Router that resolves a string by passing it to source.trackCustomer and returning that
 * Completable, wrapped first by subscribeOnIoCompletable and then by observeOnMain.
 */
package app.mapping4;

import app.analytics.api.ValvoNorApi;
import app.bundle.ReactiveOpsKt;
import app.route.Router;

public final class StringSingleAdapter implements Router {

    public final ValvoNorApi source;

    public StringSingleAdapter(ValvoNorApi source) {
        this.source = source;
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable resolve(String input) {

        var completable = source.trackCustomer(input);
        return ReactiveOpsKt.observeOnMain(ReactiveOpsKt.subscribeOnIoCompletable(completable));
    }
}
