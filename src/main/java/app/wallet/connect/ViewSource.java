/*
 * Exposes a WalletMapper binding and a bind step that takes a QrScanFragment.
 */
package app.wallet.connect;

import app.di2.WalletMapper;

import app.ui2.QrScanFragment;

public interface ViewSource {
    WalletMapper getBinding();

    void bind(QrScanFragment scanFragment);
}
