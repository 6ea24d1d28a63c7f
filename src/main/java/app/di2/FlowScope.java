/*
 * An immutable holder that bundles the app, activity and flow components passed at construction
 * into one value with final fields.
 */
package app.di2;

public final class FlowScope {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final FlowComponent flowComponent;

    public FlowScope(AppComponent appComponent, ActivityComponent activityComponent, FlowComponent flowComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.flowComponent = flowComponent;
    }
}
