/*
 * A javax.inject.Provider whose kind picks a toast notifier, a shared address balance mapper, or a
 * Google Drive gateway built from the App.
 */
package factories;

import io.noone.androidwallet.App;

import app.addressbalance.AddressBalanceMapper;

import backup.drive.GoogleDriveDataGateway;

import mapping.AddressBalanceModule;

import app.ui.popup.ToastNotifier;

import throwables.ThrowableSuppressor;

import app.buy.Holder;

public final class AppFactory implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    public AppFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ((ThrowableSuppressor) source).getClass();
                return new ToastNotifier();
            }
            case 1: {
                ((AddressBalanceModule) source).getClass();
                return AddressBalanceMapper.INSTANCE;
            }
            default: {
                // Any kind other than 0 or 1 expects an EvmDataGateway whose holder is a Holder
                // wrapping the App, and builds a new gateway on every call.
                EvmDataGateway bindings = (EvmDataGateway) source;
                final App app = (App) ((Holder) bindings.holder).value;
                return new GoogleDriveDataGateway(app);
            }
        }
    }
}
