package app.wallet.details;

import android.app.Dialog;

import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen;

/**
 * Lifecycle observer that restores the dialog's dismiss handling on resume.
 */
public final class ResumeDialogObserver implements androidx.lifecycle.o_2 {
    public final WalletScreen screen;

    public ResumeDialogObserver(WalletScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void d(androidx.lifecycle.q_2 owner, androidx.lifecycle.j_2.a_2 event) {
        // Re-attach the dismiss listener, which is lost when the dialog is recreated.
        if (event == androidx.lifecycle.j_2.a_2.ON_RESUME) {
            WalletScreen walletScreen = this.screen;
            androidx.fragment.app.o_2 dialogFragment = walletScreen.loadingDialog;
            // Nothing happens when no loading dialog is held or its dialog has not been created
            // yet.
            if (dialogFragment != null) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setOnDismissListener(new DialogDismissListener(walletScreen));
                }
            }
        }
    }
}
