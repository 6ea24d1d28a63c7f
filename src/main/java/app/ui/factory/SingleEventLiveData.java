package app.ui.factory;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends w_2<T> {

    public final AtomicBoolean dispatched = new AtomicBoolean(false);

    @Override
    public final void e(q_2 owner, x_2<? super T> observer) {
        SingleEventObserver singleEventObserver = new SingleEventObserver(this, (x_2) observer);
        super.e((androidx.lifecycle.q_2) owner, (x_2<? super Object>) singleEventObserver);
    }

    @Override
    public final void j(T obj) {
        // The flag must be set before dispatch, because the wrapper clears it as it forwards.
        this.dispatched.set(true);
        super.j(obj);
    }
}
