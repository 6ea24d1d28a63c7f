package app.di2;

import app.actions.ActionBase;
import app.actions.SimpleDialogScreen;
import app.device.factory.EventHandler;
import category.Category;
import javax.inject.Provider;

/**
 * The graph of one SimpleDialogScreen (app.actions.InitSupplier kind 0 builds it over the dialog's kind): its providers,
 * set after construction, and the dialog's injection, which DialogSettingsMembersInjector does over them. In Java, as the
 * package-private injector it hands on to is (it stands in SettingsMembersInjector.2.java, where Kotlin doesn't look it up).
 */
public final class SimpleDialogComponent implements EventHandler {
    public Provider<Category> modelProvider;
    public Provider<ActionBase> presenterProvider;

    @Override
    public void handle(SimpleDialogScreen simpleDialogScreen) {
        DialogSettingsMembersInjector injector = new DialogSettingsMembersInjector();
        injector.settingsProvider = modelProvider;
        injector.effectsProvider = presenterProvider;
        injector.handle(simpleDialogScreen);
    }
}
