/*
 * Resets one boolean relay to false on a presenter chosen at construction. Kind 0 treats the
 * target as an ExchangeViewModel and clears detailState. Any other kind treats it as an
 * AmountSendPresenter and clears networkFlagRelay.
 */
package actions;

import app.exchange4.AmountSendPresenter;

import me.dmdev.rxpm.PresentationModel;

import app.util.ActionUtils;

import tasks.FlagTask;

public final class ClearFlagRunnable implements FlagTask {
    public final int kind;
    public final PresentationModel target;

    public ClearFlagRunnable(PresentationModel basePresenter, int i) {
        this.kind = i;
        this.target = basePresenter;
    }

    @Override
    public final void run() {
        // The kind and the target's real class must agree, or the cast in the chosen branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ExchangeViewModel viewModel = (ExchangeViewModel) this.target;
                ActionUtils.setValue(viewModel.detailState, Boolean.FALSE);
                return;
            default:
                AmountSendPresenter presenter = (AmountSendPresenter) this.target;
                ActionUtils.setValue(presenter.networkFlagRelay, Boolean.FALSE);
                return;
        }
    }
}
