/*
 * Function0 that builds a WalletComponent for a fragment and picks the builder's source by the
 * WalletKind's ordinal. Ordinal 0 takes the builder from the component scope registered for the
 * fragment. Ordinal 1 makes a new WalletComponentBuilder from the app-wide AppComponent. Any other
 * ordinal throws. Either builder gets a fresh ScreenModule and the kind before build.
 */
package app.alerts3;

import components.WalletComponent;

import app.di2.AppComponent;
import app.di8.AppModule;

import app.di8.WalletComponentBuilder;

import app.errors.IllegalStateError;

import io.noone.androidwallet.App;

import kinds.WalletKind;

import modules.ScreenModule;

import scopes.ComponentScope;

import kotlin.jvm.functions.Function0;

public final class WalletFactory implements Function0 {
    public final AlertScreenFragment owner;
    public final WalletKind kind;

    public WalletFactory(AlertScreenFragment alertScreenFragment, WalletKind walletKind) {
        this.owner = alertScreenFragment;
        this.kind = walletKind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        AlertScreenFragment.Factory factory = AlertScreenFragment.FACTORY;
        AlertScreenFragment alertScreenFragment = this.owner;
        WalletKind walletKind = this.kind;
        // The branch depends on position in the enum, so reordering the WalletKind constants
        // changes which source is used.
        int ordinal = walletKind.ordinal();
        WalletComponent component = null;
        WalletComponent.Builder builder;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalStateError(0);
            }
            AppComponent appComponent = App.appComponent;
            if (appComponent != null) {
                AppComponent parent = appComponent.appComponent;
                AppModule appModule = appComponent.appModule;
                builder = new WalletComponentBuilder(appModule, parent);
            } else {
                builder = null;
            }
        } else {
            ComponentScope eventScope = App.componentScopes.findScope(alertScreenFragment);
            if (eventScope != null) {
                builder = eventScope.walletComponentBuilder();
            } else {
                builder = null;
            }
        }
        // Returns null instead of throwing when the scope or App.appComponent is missing, so
        // callers must handle a null component.
        return builder != null ? builder.screenModule(new ScreenModule()).walletKind(walletKind).build() : component;
    }
}
