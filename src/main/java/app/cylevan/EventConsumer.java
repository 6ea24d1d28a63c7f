/*
 * Reacts to each Unit event by pushing FeeOption.Unknown.INSTANCE into the input events of the
 * SendViewModel given at construction.
 */
package app.cylevan;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import fee.FeeOption;

public final class EventConsumer<T> implements Consumer {
    public final SendViewModel owner;

    public EventConsumer(SendViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires a Unit, so any other event type fails with ClassCastException.
        Unit it = (Unit) obj;
        this.owner.getInputEvents().accept(FeeOption.Unknown.INSTANCE);
    }
}
