/*
 * An RxJava Action that, when run, marks the Firebase token as not submitted through the
 * registrar's data store gateway.
 */
package app.push4;

import io.reactivex.rxjava3.functions.Action;

public final class DeferredDisableTask implements Action {
    public final PushTokenRegistrar registrar;

    public DeferredDisableTask(PushTokenRegistrar pushTokenRegistrar) {
        this.registrar = pushTokenRegistrar;
    }

    @Override
    public final void run() {
        this.registrar.getDataStoreGateway().setFirebaseTokenSubmitted(false);
    }
}
