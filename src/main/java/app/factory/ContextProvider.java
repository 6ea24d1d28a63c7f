/*
 * Provider that builds a new StorageService on every get, from a Context obtained through the
 * module's dependency and a Storage from storageProvider.
 */
package app.factory;

import android.content.Context;

import app.buy.Holder;

import storage.Storage;

public final class ContextProvider implements javax.inject.Provider {

    public final app.di4.ContextProvider module;
    public final javax.inject.Provider<Storage> storageProvider;

    public ContextProvider(app.di4.ContextProvider module, javax.inject.Provider storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the dependency is not a Holder.
        Holder holder = (Holder) module.getDependency();
        Context context = app.di4.ContextProvider.provideContext(holder);
        Storage storage = storageProvider.get();
        return new StorageService(context, storage);
    }
}
