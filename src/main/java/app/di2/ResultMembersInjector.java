package app.di2;

import app.dialog.BalancePresenter;
import dialog.DialogScreen;
import app.events.EventListener;

/**
 * resultProvider must be set before onEvent runs.
 */
public final class ResultMembersInjector implements EventListener {
    public javax.inject.Provider<BalancePresenter> resultProvider;

    @Override
    public final void onEvent(DialogScreen dialogScreen) {
        dialogScreen.balancePresenter = resultProvider.get();
    }
}
