package app.state;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

/**
 * A relay that keeps its latest value and hands it to each new subscriber first (a
 * BehaviorRelay under the project's name). Accepting a value never fails or completes it.
 */
public final class StateHolder<T> extends app.relay.StateRelay<T> {
    private final BehaviorRelay<T> relay;

    private StateHolder(BehaviorRelay<T> relay) {
        this.relay = relay;
    }

    /** A holder with no value yet (app.wallet.balance.WalletDataSource's per-wallet address holders). */
    public StateHolder() {
        this(BehaviorRelay.create());
    }

    /** A holder with no value yet. */
    public static <T> StateHolder<T> create() {
        return new StateHolder<>(BehaviorRelay.create());
    }

    /** A holder that starts with the given value (an empty one if it is null). */
    public static <T> StateHolder<T> createDefault(T value) {
        return new StateHolder<>(value == null ? BehaviorRelay.create() : BehaviorRelay.createDefault(value));
    }

    public static <T> StateHolder<T> create(T value) { return createDefault(value); }

    public static <T> StateHolder<T> of(T value) { return createDefault(value); }

    public static <T> StateHolder<T> withValue(T value) { return createDefault(value); }

    public static <T> StateHolder<T> withDefault(T value) { return createDefault(value); }

    @Override
    public void accept(@androidx.annotation.Nullable T value) {
        relay.accept(value);
    }

    /** Makes [value] the latest value (the same as accept). */
    public void set(T value) {
        relay.accept(value);
    }

    /** The latest value, or null while there is none. */
    public T getValue() {
        return relay.getValue();
    }

    public boolean hasValue() {
        return relay.hasValue();
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
