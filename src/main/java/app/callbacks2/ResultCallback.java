/*
 * Single-method callback that is handed a WcRequestDialogFragment through onResult.
 */
package app.callbacks2;

import app.ui.walletconnect.WcRequestDialogFragment;

public interface ResultCallback {
    void onResult(WcRequestDialogFragment dialogFragment);
}
