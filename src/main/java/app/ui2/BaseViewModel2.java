/*
 * Abstract presenter base that sets up reactive permission-flow state at construction. It holds
 * three nullable states, two commands, a Boolean flag starting false, a replaying relay for
 * permission results, and three switches that all start true. Subclasses read and drive these
 * fields; nothing here subscribes to them.
 */
package app.ui2;

public abstract class BaseViewModel2 extends app.base.BasePresenter {

    public final T3.PermissionConfig initialState;
    public final me.dmdev.rxpm.State loadingState;
    public final me.dmdev.rxpm.State errorState;
    public final me.dmdev.rxpm.State dataState;
    public final me.dmdev.rxpm.Command grantedEvents;
    public final me.dmdev.rxpm.Command deniedEvents;
    public final com.jakewharton.rxrelay3.BehaviorRelay<app.permission.PermissionStatus> resultSubject;
    public final me.dmdev.rxpm.State<Boolean> flag;
    public boolean visible;
    public boolean canShowRationale;
    public boolean canRequest;

    public BaseViewModel2(T3.PermissionConfig initialState) {
        super();
        this.initialState = initialState;
        // The EQUALITY diff strategy drops a new value equal to the current one, so observers see
        // only real changes; each of these three states starts with no value.
        this.loadingState = me.dmdev.rxpm.PresentationModelKt.state(this, null, me.dmdev.rxpm.DiffStrategy.EQUALITY);
        this.errorState = me.dmdev.rxpm.PresentationModelKt.state(this, null, me.dmdev.rxpm.DiffStrategy.EQUALITY);
        this.dataState = me.dmdev.rxpm.PresentationModelKt.state(this, null, me.dmdev.rxpm.DiffStrategy.EQUALITY);
        this.grantedEvents = me.dmdev.rxpm.PresentationModelKt.command(this);
        this.deniedEvents = me.dmdev.rxpm.PresentationModelKt.command(this);
        this.flag = me.dmdev.rxpm.PresentationModelKt.state(this, Boolean.FALSE, me.dmdev.rxpm.DiffStrategy.EQUALITY);
        this.canRequest = true;
        this.canShowRationale = true;
        this.visible = true;
        // Created with no seed, so subscribers get nothing until the first accept and then receive
        // the latest status when they subscribe.
        this.resultSubject = com.jakewharton.rxrelay3.BehaviorRelay.create();
    }
}
