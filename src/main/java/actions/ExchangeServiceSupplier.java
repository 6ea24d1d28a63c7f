/*
 * Zero-argument Kotlin function whose result depends on kind. Kind 0 returns a fixed drawable id.
 * Any other kind builds a new SessionComponent from the current AppComponent's selfRef and a fresh
 * SessionModule.
 */
package actions;

import kotlin.jvm.functions.Function0;

import app.di2.AppComponent;
import app.di2.SessionComponent;

import io.noone.androidwallet.App;

import scopes.SessionModule;

public final class ExchangeServiceSupplier implements Function0 {
    public final int kind;

    public ExchangeServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuyFragment.Companion companion = BuyFragment.companion;
                // drawable resource id
                return 2131231111;
            default:
                AppComponent appComponent = App.appComponent;
                AppComponent appComponent2 = App.AppComponentHolder.get();
                SessionModule sessionModule = new SessionModule();
                // Nothing is cached, so each call with a non-zero kind returns a distinct
                // SessionComponent.
                return new SessionComponent(appComponent2.selfRef, sessionModule);
        }
    }
}
