/*
 * Handles a click in one of two ways, chosen by action. Kind 0 sends ScreenEvent.Action through
 * the events of the AlertsListViewModel owned by an AlertsSettingsFragment. Any other kind
 * dismisses a SendDialogFragment.
 */
package app.alertsettings.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.event.ScreenEvent;
import app.model5.ModelInstaller;
import app.ui.send.SendDialogFragment;

import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel;
import io.noone.singleactivity.ui.mvvm.BaseViewModel;

import registry.InstanceRegistry;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;
    public final Fragment fragment;

    public DialogClickListener(Fragment owner, int action) {
        this.action = action;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View it) {
        // The fragment is cast to the type the chosen kind expects, so a mismatched owner fails
        // with ClassCastException when clicked.
        switch (this.action) {
            case 0: {
                BaseViewModel model = (AlertsListViewModel) ((AlertsSettingsFragment) this.fragment).getViewModel();
                ScreenEvent.Action event = ScreenEvent.Action.INSTANCE;
                model.events.k(event);
                return;
            }
            default: {
                InstanceRegistry<ModelInstaller> registry = SendDialogFragment.registry;
                ((SendDialogFragment) this.fragment).dismiss();
                return;
            }
        }
    }
}
