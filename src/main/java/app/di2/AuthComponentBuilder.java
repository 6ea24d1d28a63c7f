/*
 * Collects the inputs for an auth scope. The app and activity components are fixed at
 * construction; the boxed swap params, credentials and options, the title and the auth module are
 * public fields that callers fill in afterwards.
 */
package app.di2;

import authdata.Credentials;
import authmodule.AuthModule;
import authoptions.AuthOptions;
import swapmodel.SwapParams;
import util.Box;

public final class AuthComponentBuilder {
    public Box<SwapParams> swapParams;
    public Box<Credentials> credentials;
    public Box<AuthOptions> authOptions;
    public String title;
    public AuthModule authModule;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public AuthComponentBuilder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
