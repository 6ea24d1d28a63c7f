/*
 * Click handler whose kind, fixed at construction, picks both the action and how target is cast.
 * Kind 0 runs the back button holder's listener. Any other kind posts a BackupTypeSelected event
 * for backup settings to the backup fragment's view model.
 */
package app.processing.holders;

import android.view.View;

import app.event.UiEvent;
import app.models.BackupType;
import backup2.SecurityWalletBackupFragment;
import io.noone.androidwallet.ui.settings.security.backup.SecurityWalletBackupViewModel;
import io.noone.singleactivity.ui.mvvm.BaseViewModel;

public final class BackupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackupClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BackButtonViewHolder) this.target).listener.invoke();
                return;
            // Every kind other than 0 lands here and casts target to SecurityWalletBackupFragment,
            // so a target of another type throws ClassCastException.
            default:
                BaseViewModel viewModel = (SecurityWalletBackupViewModel) ((SecurityWalletBackupFragment) this.target).getViewModel();
                viewModel.events.postValue(new UiEvent.BackupTypeSelected(BackupType.BACKUP_SETTINGS));
                return;
        }
    }
}
