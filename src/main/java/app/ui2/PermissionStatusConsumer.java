/*
 * Rx consumer that turns each permission status it receives into an action on its ScanViewModel
 * host.
 */
package app.ui2;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionStatusConsumer<T> implements Consumer {
    public final ScanViewModel host;

    public PermissionStatusConsumer(ScanViewModel host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        app.permission.PermissionStatus status = (app.permission.PermissionStatus) obj;

        // Null cannot match any status, so it throws as an exhaustive switch would. GRANTED fires
        // the host's deniedEvents command, and every other status dispatches an open-settings
        // navigation action.
        if (status == null) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else if (status == app.permission.PermissionStatus.GRANTED) {
            app.util.ActionUtils.send(host.deniedEvents, kotlin.Unit.INSTANCE);
        } else {
            app.navigation.FeatureAction actionB = new app.navigation.FeatureAction(app.navigation.FeatureType.OPEN_SETTINGS_PERMISSION, null);
            app.util.ActionUtils.dispatch(host.actionRelay, actionB);
        }
    }
}
