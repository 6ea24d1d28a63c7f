/*
 * Gives an about screen's fragment its pm. Each inject call builds a new AboutPm from the app
 * component's currency settings and a GetVersionUseCase over the network cache.
 */
package app.di2;

import about.AboutFragment;
import about.AboutPm;
import aboutdi.AboutInjector;
import usecase.GetVersionUseCase;

public final class AboutMembersInjector implements AboutInjector {
    public final AppComponent appComponent;

    public AboutMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(AboutFragment aboutFragment) {
        // networkCache.get() is read when inject runs, not when this injector is constructed.
        aboutFragment.pm = new AboutPm(appComponent.currencySettings(), new GetVersionUseCase(appComponent.networkCache.get()));
    }

}
