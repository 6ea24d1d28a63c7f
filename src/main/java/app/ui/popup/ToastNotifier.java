/*
 * Emits toast alerts through a PublishRelay: showToast wraps a message in an ActionAlert with a
 * fixed icon and duration and pushes it to toastEvents.
 */
package app.ui.popup;

import app.popup.AlertMessage;
import com.jakewharton.rxrelay3.PublishRelay;

public final class ToastNotifier {
    /**
     * A PublishRelay delivers only to current subscribers, so a toast sent while none is attached
     * is lost.
     */
    public final PublishRelay<AlertMessage> toastEvents = PublishRelay.create();

    public static void showToast(ToastNotifier toastNotifier, String string) {
        Integer iconResource = 2131231049;
        Long duration = 1500L;
        AlertMessage.ActionAlert alert = new AlertMessage.ActionAlert(
                string,
                "",
                null,
                iconResource,
                null,
                duration,
                true
        );
        toastNotifier.toastEvents.accept(alert);
    }
}
