/*
 * Click listener bound to one settings row. It forwards that row's SettingsItem to the adapter's
 * current item-click handler.
 */
package settings.click;

import android.view.View;

import io.noone.androidwallet.ui.settings.general.SettingsItem;

public final class SettingsClickListener implements View.OnClickListener {
    public final GeneralSettingsAdapter handler;
    public final SettingsItem setting;

    public SettingsClickListener(GeneralSettingsAdapter handler, SettingsItem setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read at click time rather than at construction, so a handler replaced on
        // the adapter later is still the one invoked.
        this.handler.getItemClickHandler().invoke(this.setting);
    }
}
