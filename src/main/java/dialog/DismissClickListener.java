/*
 * Click listener that closes the BalanceDialogFragment it was given each time its view is clicked.
 */
package dialog;

import android.view.View;

import registry.InstanceRegistry;

import events.EventListener;

public final class DismissClickListener implements View.OnClickListener {
    public final BalanceDialogFragment dialog;

    /**
     * Holds the dialog directly, so the dialog stays reachable for as long as the listener is
     * attached.
     */
    public DismissClickListener(BalanceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        InstanceRegistry<EventListener> cache = BalanceDialogFragment.fragmentCache;
        this.dialog.dismiss();
    }
}
