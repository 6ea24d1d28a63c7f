/*
 * Checks the first radio option on the fragment, emits the light theme into the presenter's
 * appearance state and returns Unit.
 */
package appearance;

import app.wallet10.ThemeMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.util.ActionUtils;

public final class ThemeLightAction implements Function0 {
    public final AppearanceFragment presenter;
    public final ThemePresenter themePresenter;

    public ThemeLightAction(AppearanceFragment appearanceFragment, ThemePresenter themePresenter) {
        this.presenter = appearanceFragment;
        this.themePresenter = themePresenter;
    }

    @Override
    public final Object invoke() {
        // The presenter is supplied separately, not read from the fragment, so both objects must
        // be set up before invoke is called.
        this.presenter.checkFirstRadio();
        ActionUtils.emitValue(this.themePresenter.appearanceState, ThemeMode.LIGHT);
        return Unit.INSTANCE;
    }
}
