/*
 * Sets a simple dialog screen's dialogPm from effectsProvider when handle is called;
 * settingsProvider is not read here, and effectsProvider must be assigned before handle runs.
 */
package app.di2;

import app.actions.ActionBase;
import app.actions.SimpleDialogScreen;
import app.device.factory.EventHandler;
import category.Category;

final class DialogSettingsMembersInjector implements EventHandler {
    public javax.inject.Provider<Category> settingsProvider;
    public javax.inject.Provider<ActionBase> effectsProvider;

    @Override
    public final void handle(SimpleDialogScreen simpleDialogScreen) {
        simpleDialogScreen.dialogPm = effectsProvider.get();
    }
}
