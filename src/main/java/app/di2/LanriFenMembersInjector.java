/*
 * Sets a LanriFen dialog's presenter from valueProvider, a field that has to be filled in before
 * the first injection.
 */
package app.di2;

import lanrifen.LanriFenDialog;
import lanrifen.LanriFenPresenter;
import lanrifen.di.MembersInjector;

public final class LanriFenMembersInjector implements MembersInjector {
    public javax.inject.Provider<LanriFenPresenter> valueProvider;

    @Override
    public final void injectMembers(LanriFenDialog lanriFenDialog) {
        lanriFenDialog.lanriFenPm = valueProvider.get();
    }
}
