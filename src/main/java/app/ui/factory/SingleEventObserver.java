/*
 * Wraps an observer so it is called only while the owning SingleEventLiveData's dispatched flag is
 * set. compareAndSet clears that flag, so one setValue reaches at most one wrapped observer.
 */
package app.ui.factory;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {

    public final SingleEventLiveData liveData;
    public final Object observer;

    public SingleEventObserver(SingleEventLiveData data, Observer observer) {
        this.liveData = data;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.liveData.dispatched.compareAndSet(true, false)) {
            ((Observer) this.observer).onChanged(obj);
        }
    }
}
