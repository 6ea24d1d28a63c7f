package app.ui.factory;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    public final AtomicBoolean dispatched = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        SingleEventObserver singleEventObserver = new SingleEventObserver(this, (Observer) observer);
        super.observe((LifecycleOwner) owner, (Observer<? super T>) singleEventObserver);
    }

    @Override
    public final void setValue(T obj) {
        // The flag must be set before dispatch, because the wrapper clears it as it forwards.
        this.dispatched.set(true);
        super.setValue(obj);
    }

    /** Hands the value to the observers on the main thread (from any thread). */
    public final void post(T obj) {
        postValue(obj);
    }

    /** Sends one event to the observers (the screens' click listeners' name for setValue). */
    public final void send(T obj) {
        setValue(obj);
    }

    /** The same, under the short name a back click sends by (app.qualatia.ActionClickListener kind 0). */
    public final void k(T obj) {
        setValue(obj);
    }

    /** Sends one event to the observers, under the name the limits screen's save step (MultiStepHandler kind 9) uses. */
    public final void publish(T obj) {
        k(obj);
    }
}
