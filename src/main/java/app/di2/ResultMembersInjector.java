/*
 * Sets a balance dialog fragment's balancePm from resultProvider, which must be assigned before
 * onEvent is first called.
 */
package app.di2;

import dialog.BalanceDialogFragment;
import dialog.DialogScreen;
import events.EventListener;

public final class ResultMembersInjector implements EventListener {
    public javax.inject.Provider<DialogScreen> resultProvider;

    @Override
    public final void onEvent(BalanceDialogFragment dialogScreen) {
        dialogScreen.balancePm = resultProvider.get();
    }
}
