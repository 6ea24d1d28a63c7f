/*
 * Abstract PreferenceStore subclass that holds a StateHolder of Optional values, created through
 * Amounts.create with null.
 */
package app.viewmodel2;

import app.exchange.jalveno.JalvenoInputEntity;

import app.misc.Amounts;

import app.storage3.PreferenceStore;

import app.state.StateHolder;

import common.Optional;

public abstract class BaseViewModel2<T, M extends JalvenoInputEntity, K> extends PreferenceStore {
    public final StateHolder<Optional<K>> stateHolder = Amounts.create(null);
}
