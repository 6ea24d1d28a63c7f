/*
 * Keeps the current swap config state in a StateHolder that starts at SwapIdle, pushes each update
 * into it and exposes it as an observable, beside a plain per-key state map.
 */
package app.text;

import common.ConfigState;

import state.StateStore;

import kotlin.Unit;

import app.state.StateHolder;

import app.rx.ObservableUtil;

import io.reactivex.rxjava3.core.ObservableSource;

public final class ReactiveStore implements StateStore {
    public final StateHolder<ConfigState<Unit>> subject;

    /** The enabled or disabled state recorded per configuration key. */
    public final java.util.Map<keys.ConfigKey, config.ConfigState> states = new java.util.HashMap<>();


    public ReactiveStore() {
        this.subject = StateHolder.createDefault(ConfigState.SwapIdle.INSTANCE);
    }

    @Override
    public final void update(ConfigState<Unit> state) {
        this.subject.accept(state);
    }

    @Override
    public final ObservableSource observe() {
        StateHolder<ConfigState<Unit>> reactiveState = this.subject;
        return ObservableUtil.toObservable(this.subject, reactiveState);
    }

    @Override
    public final java.util.Map<keys.ConfigKey, config.ConfigState> getStates() {
        // Returns the live HashMap, not a copy, so callers' writes change the store; the map has
        // no synchronization of its own.
        return states;
    }
}
