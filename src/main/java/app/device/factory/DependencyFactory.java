/*
 * A javax.inject.Provider whose kind picks one of four dependencies: a Category read from an
 * ActionDispatcher's target, or one of three mappers whose source is only type-checked.
 */
package app.device.factory;

import app.mapping.AssetMapper2;

import category.Category;

import app.util4.CodecUtilsKtKt;

import app.core.ActionDispatcher;

import app.core.CoreModule;

import tx.Pair;

import app.transaction.status.TransactionStatusMapper;

import app.coin.AssetRepository.WalletMapper;

public final class DependencyFactory implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    public DependencyFactory(Object provider, int kind) {
        this.kind = kind;
        this.source = provider;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                final ActionDispatcher actionDispatcher = (ActionDispatcher) source;
                Category category = (Category) actionDispatcher.getTarget();
                // Dagger's check throws NullPointerException when the target is null, so get never
                // returns null for kind 0.
                dagger.internal.Preconditions.checkNotNullFromProvides(category);
                return category;
            }
            // For kinds 1 to 3 the cast only confirms source's type. Kinds 1 and 3 return a shared
            // INSTANCE, and kind 2 builds a new WalletMapper on every call.
            case 1: {
                ((CodecUtilsKtKt) source).getClass();
                return AssetMapper2.INSTANCE;
            }
            case 2: {
                ((CoreModule) source).getClass();
                return new WalletMapper();
            }
            default: {
                ((Pair) source).getClass();
                return TransactionStatusMapper.INSTANCE;
            }
        }
    }
}
