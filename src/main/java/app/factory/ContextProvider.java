package app.factory;

import android.content.Context;

import app.buy.Holder;
import app.di4.ContextModule;

import storage.Storage;

/**
 * Builds a StorageService from the module's context and a storage taken from the provider on each
 * get().
 */
public final class ContextProvider implements javax.inject.Provider {

    public final ContextModule module;
    public final javax.inject.Provider<Storage> storageProvider;

    public ContextProvider(ContextModule module, javax.inject.Provider storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // The module's holder must be a Holder, or this cast throws.
        Holder holder = (Holder) module.holder;
        Context context = ContextModule.provideContext(holder);
        Storage storage = storageProvider.get();
        return new StorageService(context, storage);
    }
}
