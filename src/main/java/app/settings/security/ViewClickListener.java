/*
 * One click listener shared by several screens: action picks the behavior and target is cast to
 * the object that behavior needs. 0 reloads the security screen's content, 1 posts a Google backup
 * request event to the backup view model, 2 emits Unit on the alert details model's alerts relay,
 * and any other code clears a search field.
 */
package app.settings.security;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.alertdetails.AlertDetailsFragment;
import app.alertdetails.AlertDetailsPm;

import backup2.SecurityWalletBackupFragment;

import app.util.ActionUtils;

import app.event.UiEvent;

import io.noone.androidwallet.ui.settings.security.backup.SecurityWalletBackupViewModel;
import io.noone.singleactivity.ui.mvvm.BaseViewModel;

import search.SearchField;

import kotlin.Unit;

public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Must match target's type; a mismatched pair fails with ClassCastException on click.
     */
    public final int action;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((SecurityFragment) target).requireViewModel().loadContent();
                return;
            case 1:
                BaseViewModel vm = (SecurityWalletBackupViewModel) ((SecurityWalletBackupFragment) target).requireViewModel();
                UiEvent.CreateGoogleBackup event = UiEvent.CreateGoogleBackup.INSTANCE;
                vm.events.post(event);
                return;
            case 2:
                AlertDetailsPm presenter = (AlertDetailsPm) ((AlertDetailsFragment) target).getPresentationModel();
                Unit unit = Unit.INSTANCE;
                ActionUtils.emit(presenter.getAlertsRelay(), unit);
                return;
            default:
                SearchField field = (SearchField) target;
                EditText editText = field.editText;
                // A field without an EditText is left as is and gets no clear callback.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Called even when the EditText had no Editable to clear.
                    field.onTextCleared();
                }
        }
    }
}
