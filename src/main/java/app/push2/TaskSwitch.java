/*
 * A Callable whose id picks its work: id 0 clears the push token in the SDK's settings, returning
 * Unit if the PushService has a handler and null if not; any other id returns the held object.
 */
package app.push2;

import W8.a_2;

import app.wallet10.Wallet;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TaskSwitch implements Callable {

    public final int id;

    public final Object data;

    public TaskSwitch(Object obj, int i) {
        this.id = i;
        this.data = obj;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                a_2 pushTokenHandler = ((PushService) this.data).sdk;
                if (pushTokenHandler != null) {
                    pushTokenHandler.dependencies.getSettings().clearToken();
                    return Unit.INSTANCE;
                }
                return null;
            default:
                // The cast throws ClassCastException if data is not a Wallet.
                return (Wallet) this.data;
        }
    }
}
