package app.ui.factory;

import androidx.lifecycle.x_2;

public final class SingleEventObserver implements x_2 {

    public final SingleEventLiveData liveData;
    public final Object observer;

    public SingleEventObserver(SingleEventLiveData data, x_2 observer) {
        this.liveData = data;
        this.observer = observer;
    }

    @Override
    public final void b(Object obj) {
        // The atomic compare-and-set lets only one observer forward each value. Others, and
        // repeated deliveries, see false and drop it.
        if (this.liveData.dispatched.compareAndSet(true, false)) {
            ((x_2) this.observer).b(obj);
        }
    }
}
