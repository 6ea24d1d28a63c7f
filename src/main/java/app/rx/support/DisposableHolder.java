package app.rx.support;

import app.events.EventItem;
import app.functions.Consumer;

public final class DisposableHolder implements Consumer {
    public EventItem disposable;

    /**
     * Keeps only the most recent EventItem; input of any other type fails the cast.
     */
    @Override
    public final void accept(Object obj) throws Throwable {
        this.disposable = (EventItem) obj;
    }
}
