package app.relay;

import app.state.StateHolder;
import com.jakewharton.rxrelay3.Relay;

/**
 * The app's value-keeping relay under the name the swap's Java stores give it (swap.RatioStore, swap.StateHolder,
 * swap.ResetRunnable): every app.state.StateHolder is one.
 */
public abstract class StateRelay<T> extends Relay<T> {

    /** A relay that starts with [value]. */
    public static <T> StateRelay<T> of(T value) {
        return StateHolder.createDefault(value);
    }
}
