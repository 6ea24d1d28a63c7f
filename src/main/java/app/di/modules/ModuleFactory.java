/*
 * A Dagger factory serving two bindings chosen by constructor: kind 0 returns a new BalanceState,
 * and kind 1 builds a RatioStore from a DexExchangeGateway taken from the switching provider. Each
 * get() builds a new instance.
 */
package app.di.modules;

import dagger.internal.Factory;

import interactor.InteractorModule;

import component.AppComponent;

import app.domain.interactors.BalanceState;

import domain.DexExchangeGateway;

import swap.RatioStore;

public final class ModuleFactory implements Factory {
    public final int kind;
    public final Object source;

    public ModuleFactory(InteractorModule module) {
        this.kind = 0;
        this.source = module;
    }

    public ModuleFactory(InteractorModule module, AppComponent.SwitchingProvider provider) {
        this.kind = 1;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            // Calling getClass on the module throws NullPointerException when it is null; a new
            // BalanceState follows.
            case 0:
                ((InteractorModule) source).getClass();
                return new BalanceState();
            default:
                // The gateway is fetched anew on every get, so each RatioStore gets whatever the
                // switching provider returns at that moment.
                DexExchangeGateway dexExchangeGateway = (DexExchangeGateway) ((AppComponent.SwitchingProvider) source).get();
                return new RatioStore(dexExchangeGateway);
        }
    }
}
