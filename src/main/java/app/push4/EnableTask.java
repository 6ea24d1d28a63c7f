/*
 * An RxJava Action that, when run, marks the Firebase token as submitted through the use case's
 * data store gateway.
 */
package app.push4;

import io.reactivex.rxjava3.functions.Action;

public final class EnableTask implements Action {
    public final SendPushTokenUseCase useCase;

    public EnableTask(SendPushTokenUseCase sendPushTokenUseCase) {
        this.useCase = sendPushTokenUseCase;
    }

    @Override
    public final void run() {
        this.useCase.getDataStoreGateway().setFirebaseTokenSubmitted(true);
    }
}
