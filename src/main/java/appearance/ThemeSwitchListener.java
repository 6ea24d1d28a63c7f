/*
 * Maps the switch position to a theme. When on, it checks the switch and emits the system theme;
 * when off, it checks the first radio and emits the light theme.
 */
package appearance;

import android.widget.CompoundButton;

import app.wallet10.ThemeMode;

import app.util.ActionUtils;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppearanceFragment presenter;

    public ThemeSwitchListener(AppearanceFragment appearanceFragment) {
        this.presenter = appearanceFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.presenter.checkSwitch();
            // The fragment's presenter is cast to ThemePresenter on each change, so it must be one
            // or a ClassCastException is thrown.
            ActionUtils.emitValue(((ThemePresenter) this.presenter.getPresenter()).appearanceState, ThemeMode.SYSTEM);
            return;
        }
        this.presenter.checkFirstRadio();
        ActionUtils.emitValue(((ThemePresenter) this.presenter.getPresenter()).appearanceState, ThemeMode.LIGHT);
    }
}
