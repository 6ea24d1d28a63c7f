package app.di.providers;

import app.domain.interactors.WalletViewState;
import app.meta.NavigatorHolder;
import dagger.internal.Factory;

/** The main screen module's wallet view state (kind 0): a new one per main-screen scope, empty until loaded. */
public final class WalletViewStateFactory implements Factory<WalletViewState> {
    public final NavigatorHolder module;
    public final int kind;

    public WalletViewStateFactory(NavigatorHolder module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public WalletViewState get() {
        return new WalletViewState();
    }
}
