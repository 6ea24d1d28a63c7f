/*
 * Click listener that dispatches on kind: 0 hides a BottomNavFragment's bottom sheet, and any
 * other value forwards to the action of an AlertsSettingsFragment's view model.
 */
package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.alertsettings.ui.AlertsSettingsFragment;

public final class NavClickListener implements View.OnClickListener {

    public final int kind;

    public final Fragment fragment;

    public NavClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Fragment host = this.fragment;
        switch (i) {
            case 0:
                ((BottomNavFragment) host).hideBottomSheet();
                // Returning here keeps case 0 from falling into the alerts branch; the fragment's
                // class must match kind or the cast throws.
                return;
            default:
                ((AlertsSettingsFragment) host).requireViewModel().onActionClick();
        }
    }
}
