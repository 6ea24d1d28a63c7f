/*
 * Lifecycle observer for WalletScreen. On every ON_RESUME it attaches a DialogDismissListener to
 * the screen's loading dialog, if one exists. Both the dialog fragment and its Dialog are checked
 * for null, since a fragment may exist before its Dialog is created.
 */
package app.wallet.details;

import android.app.Dialog;

import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen;

public final class ResumeDialogObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final WalletScreen screen;

    public ResumeDialogObserver(WalletScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        // Re-attach the dismiss listener, which is lost when the dialog is recreated.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
            WalletScreen walletScreen = this.screen;
            androidx.fragment.app.DialogFragment dialogFragment = walletScreen.getLoadingDialog();
            if (dialogFragment != null) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    // A new listener is set on each resume and replaces the previous one.
                    dialog.setOnDismissListener(new DialogDismissListener(walletScreen));
                }
            }
        }
    }
}
