/*
 * Collects the inputs for a transfer scope. The app and activity components are fixed at
 * construction; the transfer and arguments modules are public fields for callers to fill.
 */
package app.di2;

import arguments.TransferArgumentsModule;
import transfer.TransferModule;

public final class TransferComponentBuilder {
    public TransferModule transferModule;
    public TransferArgumentsModule argumentsModule;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public TransferComponentBuilder(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
