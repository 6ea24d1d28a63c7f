/*
 * Runs when a logout or account deletion step finishes. It reads the action type and the services
 * from a BackupVerifyPm. It clears stored state, logs an analytics event, routes to the exit
 * screen and then turns off the progress state.
 */
package app.backup2;

import app.alerts2.DefaultAnalyticEvent;
import app.analytics.SettingsAnalytics;
import app.event.UiEvent;
import app.models.AccountAction;

public final class AccountLogoutRunnable implements io.reactivex.rxjava3.functions.Action {
    public final BackupVerifyPm target;

    public AccountLogoutRunnable(BackupVerifyPm target) {
        this.target = target;
    }

    @Override
    public final void run() {
        BackupVerifyPm bw = this.target;
        AccountAction type = bw.type;
        boolean isDeleteAccount = type == AccountAction.DELETE_ACCOUNT;
        boolean isLogout = type == AccountAction.LOGOUT;
        // Only DELETE_ACCOUNT and LOGOUT clear the news state. A pending reset is set to true only
        // for deletion, so a plain logout sets it to false.
        if (isDeleteAccount || isLogout) {
            bw.getNewsGate().clearState();
            bw.getDataGateway().setResetPending(isDeleteAccount);
        }
        SettingsAnalytics settingsAnalytics = bw.settingsAnalytics;
        settingsAnalytics.getClass();
        // The event is logged for every action type, not only the two above.
        settingsAnalytics.getAnalytics().logger.logEvent(new DefaultAnalyticEvent("account_logout", null, 6));
        app.pm.PmBindingsKt.sendAction(bw.routerCommand, bw.exitScreen);
        app.pm.PmBindingsKt.update(bw.progressState, Boolean.FALSE);
    }
}
