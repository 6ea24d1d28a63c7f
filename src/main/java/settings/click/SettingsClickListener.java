package settings.click;

import android.view.View;

import io.noone.androidwallet.ui.settings.general.GeneralSetting;

public final class SettingsClickListener implements View.OnClickListener {
    public final GeneralSettingsAdapter handler;
    public final GeneralSetting setting;

    public SettingsClickListener(GeneralSettingsAdapter handler, GeneralSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's handler is read at click time, so replacing it afterwards takes effect on
        // later clicks.
        this.handler.itemClickHandler.invoke(this.setting);
    }
}
