package app.di2;

import app.dialog.BalancePresenter;
import dialog.DialogScreen;
import app.events.EventListener;

/**
 * resultProvider must be set before onEvent runs.
 */
public final class ResultMembersInjector implements EventListener {
    public J8.c_2<BalancePresenter> resultProvider;

    @Override
    public final void onEvent(DialogScreen dialogScreen) {
        dialogScreen.balancePresenter = resultProvider.get();
    }
}
