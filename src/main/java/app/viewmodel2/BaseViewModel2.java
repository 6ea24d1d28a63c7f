package app.viewmodel2;

import app.exchange.jalveno.JalvenoInputEntity;

import app.misc.Amounts;

import app.storage3.PreferenceStore;

import app.state.StateHolder;

import common.Optional;

/**
 * Base view model whose state holder starts as null instead of an empty Optional.
 */
public abstract class BaseViewModel2<T, M extends JalvenoInputEntity, K> extends PreferenceStore {
    public final StateHolder<Optional<K>> stateHolder = Amounts.create(null);
    /** The quote shown (the price stores' entity; app.analytics.MultiStepHandler kind 15 puts a new one in). */
    public final com.jakewharton.rxrelay3.BehaviorRelay<T> items = com.jakewharton.rxrelay3.BehaviorRelay.create();
}
