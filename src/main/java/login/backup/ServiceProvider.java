/*
 * Supplies a new ClientMembersInjector on each invoke, built from the selfRef of the component
 * that App.AppComponentHolder.get() returns.
 */
package login.backup;

import app.di2.AppComponent;
import app.di2.ClientMembersInjector;

import io.noone.androidwallet.App;

import presenter.Presenter;

import registry.InstanceRegistry;

public final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    
    @Override
    public final Object invoke() {
        InstanceRegistry<Presenter> instanceRegistry = BackupAlertFragment.presenterRegistry;
        AppComponent appComponent = App.appComponent;
        AppComponent appComponentHolder = App.AppComponentHolder.get();

        // A null component from the holder makes the selfRef read throw NullPointerException.
        return new ClientMembersInjector(appComponentHolder.selfRef);
    }
}
