/*
 * Dialog dismiss callback for WalletScreen. It drops the screen's reference to the loading dialog
 * and sets the view model's dialogVisible flag to false. This keeps the screen's state in step
 * with a dialog the user closed.
 */
package app.wallet.details;

import android.content.DialogInterface;

import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen;
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WalletScreen screen;

    public DialogDismissListener(WalletScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The reference is cleared before the flag changes, so observers of the flag see no stale
        // dialog.
        this.screen.setLoadingDialog(null);
        ((WalletViewModel) this.screen.requireViewModel()).getDialogVisible().setValue(Boolean.FALSE);
    }
}
