/*
 * Kotlin Function0 whose result depends on kind. Kind 0 builds a ViewModelFactory from the app
 * component's dependencies, and any other kind returns a fixed int, boxed because invoke returns
 * Object.
 */
package app.alerts;

import actions.BuyFragment;

import app.di2.AppComponent;
import app.di2.ViewModelFactory;

import io.noone.androidwallet.App;

public final class DefaultsSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AppComponent current = App.component;
                    AppComponent component = App.Companion.getComponent();

                    // A new factory is built on every invoke, so callers that need one shared
                    // instance must keep it themselves.
                    return new ViewModelFactory(component.dependencies);
                }
            default:
                {
                    BuyFragment.Companion companion = BuyFragment.Companion;
                    return 2131231116;
                }
        }
    }
}
