/*
 * Dagger factory whose kind field picks what get builds. Kind 0 yields a new SendState, and any
 * other kind yields a MetaDataMapperHolder made from a new CryptoUtils and the holder that the
 * source provider supplies.
 */
package app.transfer2;

import app.di2.CryptoUtils;

import app.exchange4.SendState;

import modules.StateModule;

import notification.mapper.MetaDataMapperHolder;
import notification.mapper.NotificationMapperHolder;
import notification.mapper.NotificationMapperHolderProvider;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory {
    public final int kind;
    public final Object source;

    public ComponentProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((StateModule) this.source).getClass();
                return new SendState();
            default:
                // For any nonzero kind, the source must be a NotificationMapperHolderProvider.
                return new MetaDataMapperHolder(new CryptoUtils(), (NotificationMapperHolder) ((NotificationMapperHolderProvider) this.source).get());
        }
    }
}
