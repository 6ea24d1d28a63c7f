package app.di2;

import javax.inject.Provider;

/** A screen's injector: the provider of what it injects (wallet.addresses.ProviderFactory kind 0 sets it). */
public final class ProviderInjector {
    public Provider<?> provider;
}
