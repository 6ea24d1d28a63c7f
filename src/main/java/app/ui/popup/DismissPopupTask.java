/*
 * Dismisses the popup recorded in PopupHelper.currentPopup when there is one, and resets the alert
 * priority to LOW either way.
 */
package app.ui.popup;

import android.widget.PopupWindow;

import app.ui.popup2.AlertPriority;

public final class DismissPopupTask implements Runnable {
    @Override
    public final void run() {
        PopupWindow popupWindow = PopupHelper.currentPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        PopupHelper.setPriority(AlertPriority.LOW);
    }
}
