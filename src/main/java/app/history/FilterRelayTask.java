/*
 * Packs two unrelated completion actions into one Action class, chosen by index. Index 0 tells a
 * HistoryPresenter that filter initialization has finished. Any other index disposes an
 * AlertController2's subscription and hides its alert.
 */
package app.history;

import io.reactivex.rxjava3.functions.Action;

import logging.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import helpers.DisposableHelper;

import app.base.BasePresenter;

import app.exchangedetails.presentation.AlertController2;

import alerts.AlertEvent;

public final class FilterRelayTask implements Action {

    public final int index;
    public final BasePresenter target;

    public FilterRelayTask(BasePresenter target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's runtime type must match the index: 0 expects a HistoryPresenter and any
        // other value expects an AlertController2, or the cast throws.
        switch (this.index) {
            case 0:
                HistoryPresenter historyPresenter = (HistoryPresenter) this.target;
                // Pushing false here is what lets FilterClickMapper rebuild the transaction source
                // on later filter clicks.
                historyPresenter.filterInitializationRelay.accept(Boolean.FALSE);
                Logger.INSTANCE.d("HistoryPm", "filterInitializationRelay = false");
                return;
            default:
                AlertController2 alertController2 = (AlertController2) this.target;
                Disposable disposable = alertController2.disposable;
                // The alert's disposable may never have been set, so disposal is skipped when it
                // is null. Hide is emitted in either case.
                if (disposable != null) {
                    DisposableHelper.dispose(disposable);
                }
                alertController2.dismissRelay.accept(AlertEvent.Hide.INSTANCE);
                return;
        }
    }
}
