/*
 * Handles clicks for two fragment types, chosen by kind. For kind 0 the host is a
 * BackupConfirmFragment: the listener hides the keyboard and then fires the presenter's confirm
 * action. For any other kind the host is a WcUnsupportedDappDialog, which is dismissed.
 */
package app.backup2;

import app.media.ViewUtils;
import registry.InstanceRegistry;
import app.walletconnect.unsupported.WcUnsupportedDappDialog;
import app.wallet9.ApprovalListener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and so fixes which class the host must be. A host of the
     * wrong class throws ClassCastException on click.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment host;

    public ClickListener(androidx.fragment.app.Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        androidx.fragment.app.Fragment fragment = host;
        switch (kind) {
            case 0:
                BackupConfirmFragment.Companion backupConfirmFactory = BackupConfirmFragment.Companion;
                BackupConfirmFragment confirmFragment = (BackupConfirmFragment) fragment;
                // The focused view may be null when nothing holds focus. In that case the keyboard
                // step is skipped and confirmation still fires.
                View currentFocus = confirmFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    ViewUtils.hideKeyboard(currentFocus);
                }
                ((BackupBasePresenter) confirmFragment.getPresentationModel()).getConfirmAction().accept(kotlin.Unit.INSTANCE);
                return;
            default:
                // The registry read here is not used in this branch.
                InstanceRegistry<ApprovalListener> instanceRegistry = WcUnsupportedDappDialog.sessionProposalListeners;
                ((WcUnsupportedDappDialog) fragment).dismiss();
                return;
        }
    }
}
