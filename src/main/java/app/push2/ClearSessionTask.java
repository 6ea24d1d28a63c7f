/*
 * A Callable that saves the push token again from the SDK's settings; it returns Unit when the
 * push service holds an SDK handler and null when it has none.
 */
package app.push2;

import W8.a_2;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearSessionTask implements Callable {

    public final PushService holder;

    public ClearSessionTask(PushService pushService) {
        this.holder = pushService;
    }

    @Override
    public final Object call() {
        a_2 pushTokenHandler = this.holder.sdk;
        if (pushTokenHandler != null) {
            String token = pushTokenHandler.dependencies.getSettings().getToken();
            // A missing token is saved as an empty string rather than skipped.
            if (token == null) {
                token = "";
            }
            pushTokenHandler.savePushToken(token);
            return Unit.INSTANCE;
        }
        return null;
    }
}
