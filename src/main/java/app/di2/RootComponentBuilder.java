/*
 * Builds a RootComponent from the app component plus time and network modules, which callers may
 * assign before calling build.
 */
package app.di2;

import app.network.NetworkModule;
import timemodule.TimeModule;

public final class RootComponentBuilder {
    public TimeModule timeModule;
    public NetworkModule networkModule;
    public final AppComponent appComponent;

    public RootComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final RootComponent build() {
        // A module left null is replaced with a default instance. The replacement stays in the
        // field, so later build calls reuse it.
        if (timeModule == null) {
            timeModule = new TimeModule();
        }
        if (networkModule == null) {
            networkModule = new NetworkModule();
        }

        return new RootComponent(appComponent, timeModule, networkModule);
    }
}
