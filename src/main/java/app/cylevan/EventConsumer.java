package app.cylevan;

import io.reactivex.rxjava3.functions.Consumer;
import app.lang.Unit;
import fee.FeeOption;

public final class EventConsumer<T> implements Consumer {
    public final OrientationModel owner;

    public EventConsumer(OrientationModel owner) {
        this.owner = owner;
    }

    /**
     * The Unit payload is ignored; every event sends FeeOption.Unknown into the owner's input
     * events.
     */
    @Override
    public final void accept(Object obj) {
        Unit it = (Unit) obj;
        this.owner.inputEvents.accept(FeeOption.Unknown.INSTANCE);
    }
}
